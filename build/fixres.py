"""Rewrites the unpacked library resources (the res folders given as arguments) into the forms that
Debian's aapt (v1) reads: <macro> expanded, <id> as <item type="id">, no format on android: attrs in
a declare-styleable, @+id/ for forward id references in layouts, and percent dimens as items."""
import pathlib
import re
import sys

files = [f for d in sys.argv[1:] for f in pathlib.Path(d).rglob('*.xml')]
texts = {f: f.read_text(encoding='utf-8') for f in files}

macros = {}
for text in texts.values():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value.strip()
for name in macros:
    while '@macro/' in macros[name]:
        macros[name] = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], macros[name])


def styleable(match):
    return re.sub(r'<attr ([^>]*name="android:[^>]*)>',
                  lambda a: '<attr ' + re.sub(r'\s*format="[^"]*"', '', a.group(1)) + '>', match.group(0))


for f, text in texts.items():
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, new, flags=re.S)
    new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
    if f.parent.name.startswith('layout'):
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        f.write_text(new, encoding='utf-8')
