#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that the app's res/ defines to the
number a decompiled R table in src/main/java/unnamed gives for it (the code reads those numbers).

A table is a class whose fields are `static int name = 0x7fTTEEEE;` (or the same in decimal); the
type byte TT names the resource type (the original app's type order). Run from the project root:
    python3 tools/public-xml.py
"""
import os, re, sys, xml.etree.ElementTree as ET

ROOT = sys.argv[1] if len(sys.argv) > 1 else '.'
RES = os.path.join(ROOT, 'src/main/res')
TABLES = os.path.join(ROOT, 'src/main/java/unnamed')
# type byte -> type in the original app's numbering
TYPES = {0x01: 'anim', 0x02: 'animator', 0x04: 'attr', 0x05: 'bool', 0x06: 'color', 0x07: 'dimen',
         0x08: 'drawable', 0x09: 'font', 0x0a: 'id', 0x0d: 'layout', 0x13: 'string'}
# tables read first win where two give a name different numbers
FIRST = ['ViewIds2', 'Drawables', 'StringResourceIds', 'ColorResources', 'DimenResourceIds']

def defined():
    """(type, name) of every resource the app's res/ defines."""
    out = set()
    for d in sorted(os.listdir(RES)):
        path = os.path.join(RES, d)
        kind = d.split('-')[0]
        for f in sorted(os.listdir(path)):
            if kind != 'values':
                out.add((kind, os.path.splitext(f.split('.')[0])[0]))
                if f.endswith('.xml'):
                    for el in ET.parse(os.path.join(path, f)).iter():
                        for v in el.attrib.values():
                            m = re.match(r'@\+id/(\w+)$', v)
                            if m:
                                out.add(('id', m.group(1)))
                continue
            if f == 'public.xml':
                continue
            for el in ET.parse(os.path.join(path, f)).getroot():
                n = el.get('name')
                if not n:
                    continue
                t = el.get('type') if el.tag == 'item' else el.tag
                t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(t, t)
                if t:
                    out.add((t, n))
    return out

def tables():
    """(type, name) -> id from the numeric tables."""
    pat = re.compile(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x7f[0-9a-f]{6}|21[0-9]{8})\s*;', re.I)
    files = sorted(os.listdir(TABLES), key=lambda f: (f.split('.')[0] not in FIRST, f))
    ids = {}
    for f in files:
        if not f.endswith(('.java', '.kt')):
            continue
        for name, v in pat.findall(open(os.path.join(TABLES, f), errors='replace').read()):
            v = int(v, 0)
            t = TYPES.get((v >> 16) & 0xff)
            if v >> 24 == 0x7f and t:
                ids.setdefault((t, name), v)
    return ids

def main():
    have, ids = defined(), tables()
    pins = sorted(((t, n, ids[(t, n)]) for t, n in have if (t, n) in ids), key=lambda p: p[2])
    seen = {}
    for t, n, v in pins:
        if v in seen:
            sys.exit(f'{t}/{n} and {seen[v]} would share 0x{v:08x}')
        seen[v] = f'{t}/{n}'
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Written by tools/public-xml.py: each resource of this res/ that a decompiled R table in',
             '     src/main/java/unnamed numbers, pinned to that number. Do not edit by hand. -->',
             '<resources>']
    lines += [f'    <public type="{t}" name="{n}" id="0x{v:08x}" />' for t, n, v in pins]
    lines.append('</resources>')
    open(os.path.join(RES, 'values/public.xml'), 'w').write('\n'.join(lines) + '\n')
    print(f'public.xml: {len(pins)} pins')

main()
