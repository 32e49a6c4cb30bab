#!/usr/bin/env python3
"""Resolve deps.txt like Gradle would (highest requested version wins, optional
family alignment, correct aar/jar type) and write the whole transitive closure
into pom.xml between the markers <!-- flattened:begin --> and <!-- flattened:end -->,
each entry with a wildcard exclusion, so that Maven itself never walks the
(partly broken for Maven) transitive graph of AARs.

Run by hand after editing deps.txt:   python3 tools/flatten-deps.py
It only runs `mvn dependency:tree -Dverbose` (collection, no artifact download)
on a temporary pom in target/flatten/.

deps.txt lines:
  compile|test|provided  group:artifact:version[:type]   a direct dependency
  pin    group:artifact version      force this version
  align  group:artifactGlob          all matching artifacts get the highest
                                     version requested for any of them
  skip   group:artifactGlob          drop from the result (e.g. duplicates)
"""
import fnmatch, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'


def vkey(v):
    """Rough Maven ComparableVersion: numbers numerically, qualifiers ordered."""
    v = v.strip('[]()').split(',')[0]
    qual = {'alpha': -5, 'a': -5, 'beta': -4, 'b': -4, 'milestone': -3, 'm': -3,
            'rc': -2, 'cr': -2, 'snapshot': -1, '': 0, 'ga': 0, 'final': 0, 'sp': 1}
    out = []
    for tok in re.findall(r'\d+|[a-zA-Z]+', v):
        if tok.isdigit():
            out.append((1, int(tok)))
        else:
            out.append((0, qual.get(tok.lower(), -6)))
    while out and out[-1] == (1, 0):
        out.pop()
    out.append((0, 0))  # release marker
    return out


def parse_deps():
    direct, pins, aligns, skips = [], {}, [], []
    for line in open(os.path.join(ROOT, 'deps.txt')):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        kind, rest = line.split(None, 1)
        if kind in ('compile', 'test', 'provided', 'runtime'):
            p = rest.split(':')
            direct.append((kind, p[0], p[1], p[2], p[3] if len(p) > 3 else 'jar'))
        elif kind == 'pin':
            ga, v = rest.split()
            pins[ga] = v
        elif kind == 'align':
            aligns.append(rest.strip())
        elif kind == 'skip':
            skips.append(rest.strip())
        else:
            sys.exit('bad line: ' + line)
    return direct, pins, aligns, skips


def write_pom(path, direct, managed):
    dm = ''.join(
        '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>\n'
        % (ga.split(':')[0], ga.split(':')[1], v, t) for ga, v in sorted(managed.items()) for t in ('jar', 'aar'))
    deps = ''.join(
        '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type><scope>%s</scope></dependency>\n'
        % (g, a, v, t, s) for s, g, a, v, t in direct)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>flatten</groupId><artifactId>flatten</artifactId><version>1</version>
<dependencyManagement><dependencies>
%s</dependencies></dependencyManagement>
<dependencies>
%s</dependencies></project>
''' % (dm, deps))


LINE = re.compile(r'^[| +\\-]*(\()?([^:\s()]+):([^:\s]+):([^:\s]+):(?:([^:\s]+):)?([^:\s]+):([a-z]+)(.*)$')


def tree(pom, globpins):
    out = os.path.join(os.path.dirname(pom), 'tree.txt')
    r = subprocess.run(['mvn', '-B', '-q', '-f', pom, DEP_PLUGIN + ':tree', '-Dverbose', '-DoutputFile=' + out],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        # hard version ranges ([2.6.1,2.6.1] against [2.6.2,2.6.2]) stop Maven's collection:
        # pin the highest one and let the caller retry
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout, re.S)
        if m:
            best = {}
            for chain in m.group(1).split(', '):
                g, a, t, v = chain.split(' -> ')[-1].strip().split(':')[:4]
                v = v.strip('[]()').split(',')[0]
                if g + ':' + a not in best or vkey(v) > vkey(best[g + ':' + a]):
                    best[g + ':' + a] = v
            return best
        # a chain through an old version whose exact-range child is not served:
        # apply the glob pins to every artifact named in the chain and retry
        m = re.search(r'Failed to collect dependencies at (.*?): No versions available for (\S+)', r.stdout, re.S)
        if m:
            add = {}
            for c in m.group(1).split(' -> ') + [m.group(2)]:
                g, a = c.strip().split(':')[:2]
                for pat, v in globpins.items():
                    if fnmatch.fnmatch(g + ':' + a, pat):
                        add[g + ':' + a] = v
            if add:
                return add
        print(r.stdout[-4000:])
        sys.exit('mvn dependency:tree failed')
    nodes = []  # (ga, type, requested_version, selected_version, scope, omitted, parent)
    stack = []
    for line in open(out).read().splitlines()[1:]:
        m = LINE.match(line)
        if not m:
            continue
        omitted, g, a, t, _cls, v, scope, rest = m.groups()
        depth = (len(line) - len(line.lstrip('| +\\-'))) // 3
        del stack[depth:]
        parent = stack[-1] if stack else '(direct)'
        stack.append('%s:%s:%s' % (g, a, v))
        req = v
        mm = re.search(r'version managed from ([^;)\s]+)', rest)
        if mm:
            req = mm.group(1)
        nodes.append((g + ':' + a, t, req, v, scope, bool(omitted), parent))
    return nodes


def packaging(ga, v):
    g, a = ga.split(':')
    pom = os.path.join(M2, g.replace('.', '/'), a, v, '%s-%s.pom' % (a, v))
    try:
        txt = re.sub(r'<!--.*?-->', '', open(pom).read(), flags=re.S)
    except OSError:
        return None, False
    m = re.search(r'<packaging>([^<]+)</packaging>', txt)
    pk = m.group(1).strip() if m else 'jar'
    # Kotlin-multiplatform root module: its only real content is <a>-android / <a>-jvm
    kmp_root = bool(re.search(r'<artifactId>%s-(android|jvm)</artifactId>' % re.escape(a), txt))
    return pk, kmp_root


def main():
    direct, pins, aligns, skips = parse_deps()
    pom = os.path.join(ROOT, 'target', 'flatten', 'pom.xml')
    managed = {ga: v for ga, v in pins.items() if '*' not in ga}
    for it in range(30):
        write_pom(pom, direct, managed)
        nodes = tree(pom, pins)
        if isinstance(nodes, dict):  # a hard-range conflict: pin and retry
            print('pinning after range conflict: %s' % nodes, file=sys.stderr)
            managed.update(nodes)
            continue
        want = {}
        for ga, t, req, sel, scope, om, par in nodes:
            for v in (req, sel):
                if v and not v.startswith(('[', '(')) and (ga not in want or vkey(v) > vkey(want[ga])):
                    want[ga] = v
        for pat in aligns:
            members = [ga for ga in want if fnmatch.fnmatch(ga, pat)]
            if members:
                top = max((want[ga] for ga in members), key=vkey)
                for ga in members:
                    want[ga] = top
        for pat, v in pins.items():
            for ga in list(want):
                if fnmatch.fnmatch(ga, pat):
                    want[ga] = v
        if all(managed.get(ga) == v for ga, v in want.items()):
            break
        managed.update(want)
        print('iteration %d: %d artifacts pinned' % (it, len(managed)), file=sys.stderr)
    else:
        sys.exit('no fixed point')

    # report requests that a pin overrides downwards (risk of NoSuchMethodError at run time)
    seen = set()
    for ga, t, req, sel, scope, om, par in nodes:
        if req and not req.startswith(('[', '(')) and vkey(req) > vkey(managed[ga]) and (ga, req, par) not in seen:
            seen.add((ga, req, par))
            print('DOWNGRADED %s %s -> %s (asked by %s)' % (ga, req, managed[ga], par), file=sys.stderr)
    # scope: compile wins over runtime wins over provided wins over test
    rank = {'compile': 0, 'runtime': 1, 'provided': 2, 'system': 2, 'test': 3}
    scope_of, types = {}, {}
    for ga, t, req, sel, scope, om, par in nodes:
        if ga not in scope_of or rank[scope] < rank[scope_of[ga]]:
            scope_of[ga] = scope
        types.setdefault(ga, set()).add(t)
    rows = []
    for ga in sorted(scope_of):
        if any(fnmatch.fnmatch(ga, p) for p in skips):
            continue
        v = managed[ga]
        pk, root = packaging(ga, v)
        if root:
            continue
        t = 'aar' if pk == 'aar' else ('pom' if pk == 'pom' else 'jar')
        if t == 'pom':
            continue
        s = scope_of[ga]
        s = {'runtime': 'compile'}.get(s, s)
        rows.append((ga, v, t, s))
    body = ''.join(
        '    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        % (ga.split(':')[0], ga.split(':')[1], v, '' if t == 'jar' else '<type>%s</type>' % t,
           '' if s == 'compile' else '<scope>%s</scope>' % s) for ga, v, t, s in rows)
    pomxml = os.path.join(ROOT, 'pom.xml')
    txt = open(pomxml).read()
    new = re.sub(r'(<!-- flattened:begin[^>]*-->\n).*?([ \t]*<!-- flattened:end -->)',
                 lambda m: m.group(1) + body + m.group(2), txt, flags=re.S)
    open(pomxml, 'w').write(new)
    print('%d dependencies written (%d aar, %d test-scope)' % (
        len(rows), sum(r[2] == 'aar' for r in rows), sum(r[3] == 'test' for r in rows)), file=sys.stderr)


if __name__ == '__main__':
    main()
