// Stand-in for the androidmads QRGenerator library, which no registry here serves: the content
// type that PaymentGetway names.
package androidmads.library.qrgenearator;

public class QRGContents {

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }
}
