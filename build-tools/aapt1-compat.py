#!/usr/bin/env python3
"""Rewrite AAPT2-era library resources (copied out of AARs) so that Debian's aapt (v1,
Android 10, linked against framework-res API 29) accepts them.  In place, on every res
folder given as argument.
  * drop folders qualified -v30 and up (their framework attrs/colors are unknown to API 29)
  * <id name="x"/>                      -> <item type="id" name="x"/>
  * <macro name="m">value</macro>       -> removed; every @macro/m replaced by its value
  * <attr name="android:lStar"/>        -> <attr name="android_lStar" format="float"/>
    (keeps the R.styleable.*_android_lStar field that androidx.core reads), and
    android:lStar="..." attributes removed from XML files
  * the same <attr name="x"/> twice in one <declare-styleable> -> once
  * <attr format=".." name="android:x"/> -> <attr name="android:x"/> (framework attrs can't be redefined)
  * <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
  * "@id/x" -> "@+id/x" outside values/ (aapt v1 does not create ids on forward references)
"""
import os, re, shutil, sys

dirs = sys.argv[1:]
V30 = re.compile(r'.*-v(3\d|[4-9]\d)(-.*)?$')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
ID = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_SELF = re.compile(r'\s*<attr\s+name="([^"]+)"[^>]*/>')

files = []
for d in dirs:
    for sub in os.listdir(d):
        p = os.path.join(d, sub)
        if os.path.isdir(p) and V30.match(sub):
            shutil.rmtree(p)
            continue
        if os.path.isdir(p):
            files += [os.path.join(p, f) for f in os.listdir(p) if f.endswith('.xml')]

macros = {}
texts = {}
for f in files:
    t = open(f, encoding='utf-8').read()
    texts[f] = t
    if '<macro' in t:
        for m in MACRO.finditer(t):
            macros[m.group(1)] = m.group(2).strip()

def expand(v, depth=0):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: expand(macros[m.group(1)], depth + 1)
                  if m.group(1) in macros and depth < 10 else m.group(0), v)

def dedupe_styleable(m):
    seen, out, pos, body = set(), [], 0, m.group(2)
    for a in ATTR_SELF.finditer(body):
        out.append(body[pos:a.start()])
        if a.group(1) not in seen:
            out.append(a.group(0))
        seen.add(a.group(1))
        pos = a.end()
    out.append(body[pos:])
    return m.group(1) + ''.join(out) + m.group(3)

for f, t in texts.items():
    o = t
    if '<macro' in t:
        t = MACRO.sub('', t)
    if '@macro/' in t:
        t = expand(t)
    if '<id' in t:
        t = ID.sub(r'<item type="id" name="\1"/>', t)
    if 'android:lStar' in t:
        t = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', t)
        t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    if '<attr' in t and 'android:' in t:
        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
    if '%</dimen>' in t:
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if '"@id/' in t and not os.path.basename(os.path.dirname(f)).startswith('values'):
        t = t.replace('"@id/', '"@+id/')
    if '<declare-styleable' in t:
        t = STYLEABLE.sub(dedupe_styleable, t)
    if t != o:
        open(f, 'w', encoding='utf-8').write(t)
