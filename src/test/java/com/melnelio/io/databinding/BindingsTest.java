/*
 * Inflates each listed generated view binding with a themed inflater and checks that it has a
 * root. It also checks that inflating with attachToParent true adds the root to its parent.
 * Finally it checks that bind() on a layout without the expected views throws a
 * NullPointerException whose message ends with the first missing id.
 */
package com.melnelio.io.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.melnelio.io.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * The app theme wrapped around the context lets layouts that read theme attributes inflate
     * outside an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_VishnuEarn));

    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        ViewBinding[] bindings = {
                ActivityPaymentGetwayBinding.inflate(inflater),
                ActivitySplashActivtyBinding.inflate(inflater),
                ActivityWebviewBinding.inflate(inflater),
                CongratsPopupBinding.inflate(inflater),
                DialogGiftPopupBinding.inflate(inflater),
                DialogPaymentOptionsBinding.inflate(inflater),
                ItemDepositBinding.inflate(inflater),
                ItemWalletBinding.inflate(inflater),
                ItemWithdrawBinding.inflate(inflater),
                WheelSpinBinding.inflate(inflater),
        };
        for (ViewBinding binding : bindings) {
            assertNotNull(binding.getRoot());
        }
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attachToParent true, the binding's root is added to the given parent.
        ItemWalletBinding attached = ItemWalletBinding.inflate(inflater, parent, true);
        assertEquals(parent, attached.getRoot().getParent());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        FrameLayout empty = new FrameLayout(inflater.getContext());
        // A single child with no id, so none of the views WheelSpinBinding looks up can be found.
        empty.addView(new View(inflater.getContext()));
        try {
            WheelSpinBinding.bind(empty);
            // An AssertionError is not a NullPointerException, so it escapes the catch and fails
            // the test.
            throw new AssertionError("bind succeeded without its views");
        } catch (NullPointerException e) {
            // The message ends with the id bind() looked up first, here id/btnSpin.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/btnSpin"));
        }
    }
}
