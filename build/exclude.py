#!/usr/bin/env python3
"""Regenerates the list of source files left out of the build.

Compiles every part's src/main/java (and stubs/src/main/java) as one whole with javac,
leaves out each file javac reports an error in, and repeats until the rest compiles.
Before that it leaves out:
  - of each class that stands in more than one part, every copy but the one named in
    build/copies.tsv (the copy its callers' calls fit);
  - the pieces A.N.java of a class split over several files, until they are merged into A.java;
  - the two java.sql placeholder classes of 001 (the JDK holds those types).
A test that does not compile yet is left out the same way.
Writes build/excluded.tsv (file, reason), the <excludes>, <testExcludes> and <resources> of pom.xml and the table of parts in README.md.

Usage: python3 build/exclude.py        (run from the project's root; CLASSES=dir keeps the classes; needs build/classpath.txt,
       made by: mvn -q dependency:build-classpath -Dmdep.outputFile=build/classpath.txt)
"""
import glob, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
ERROR = re.compile(r'^(.+\.java):(\d+): error: (.*)$')


def sources():
    return sorted(glob.glob('*/src/main/java/**/*.java', recursive=True))


def generated():
    """Java that protoc writes from the parts' .proto schemas (the pom's protoc-jar plugin)."""
    if glob.glob('*/src/main/proto/*.proto'):
        subprocess.run(['mvn', '-q', 'generate-sources'], check=True)
    return sorted(glob.glob('target/generated-sources/protobuf/**/*.java', recursive=True))


def fqn(path):
    rel = path.split('/src/main/java/', 1)[1][:-len('.java')]
    return rel.replace('/', '.')


def fixed_out(files):
    out = {}
    chosen = {}
    with open('build/copies.tsv') as f:
        for line in f:
            if line.strip() and not line.startswith('#'):
                name, part = line.split('\t')[:2]
                chosen[name] = part.strip()
    by_name = {}
    for p in files:
        by_name.setdefault(fqn(p), []).append(p)
    for name, paths in by_name.items():
        if len(paths) > 1:
            keep = chosen.get(name)
            if keep is None:
                sys.exit(f'{name} stands in {len(paths)} parts: name the copy to build in build/copies.tsv')
            for p in paths:
                if p.split('/')[0] != keep:
                    out[p] = f'another copy of {name}; the build takes the one in {keep}'
    for p in files:
        m = re.match(r'(.*)\.(\d+)\.java$', p)
        if m:
            out[p] = f'piece {m.group(2)} of {os.path.basename(m.group(1))}.java, not merged yet'
        elif p.startswith('001_com/src/main/java/java/sql/'):
            out[p] = 'placeholder of a java.sql type that the JDK holds'
    return out


def compile_errors(files, cp, classes):
    shutil.rmtree(classes, ignore_errors=True)  # keep only the classes of a round without errors
    os.makedirs(classes)
    with tempfile.TemporaryDirectory() as tmp:
        argfile = os.path.join(tmp, 'files')
        with open(argfile, 'w') as f:
            f.write('\n'.join(files))
        cmd = ['javac', '-J-Xmx8g', '--release', '17', '-encoding', 'UTF-8', '-proc:none', '-implicit:none',
               '-nowarn', '-Xmaxerrs', '1000000', '-d', classes,
               '-cp', cp, '@' + argfile]
        res = subprocess.run(cmd, capture_output=True, text=True)
    errors = {}
    last = None
    for line in (res.stderr + res.stdout).splitlines():
        m = ERROR.match(line)
        if m:
            path = os.path.relpath(m.group(1))
            last = path if path not in errors else None
            errors.setdefault(path, f'line {m.group(2)}: {m.group(3)}')
        elif last and line.strip().startswith('symbol:'):
            errors[last] += ' ' + ' '.join(line.split()[1:])
            last = None
    if res.returncode != 0 and not errors:
        sys.exit('javac failed without a file to blame:\n' + res.stderr[-3000:])
    return errors


def write_pom(out):
    with open('pom.xml') as f:
        pom = f.read()
    begin = pom.index('<!-- BEGIN excluded')
    begin = pom.index('\n', begin) + 1
    end = pom.rindex('\n', 0, pom.index('<!-- END excluded -->')) + 1
    lines = ''.join(f'            <exclude>{p}</exclude>\n' for p in sorted(out) if not p.startswith('src/test/'))
    pom = pom[:begin] + lines + pom[end:]
    begin = pom.index('\n', pom.index('<!-- BEGIN test excluded')) + 1
    end = pom.rindex('\n', 0, pom.index('<!-- END test excluded -->')) + 1
    lines = ''.join(f'            <testExclude>{p[len("src/test/java/"):]}</testExclude>\n'
                    for p in sorted(out) if p.startswith('src/test/'))
    pom = pom[:begin] + lines + pom[end:]
    begin = pom.index('\n', pom.index('<!-- BEGIN resources')) + 1
    end = pom.rindex('\n', 0, pom.index('<!-- END resources -->')) + 1
    # a part's plugin.xml, its properties and customization and its manifest stay in its bundle
    # (target/bundles), not in the shared classes
    lines = ''.join(f'      <resource><directory>{d}</directory><excludes><exclude>plugin.xml</exclude>'
                    f'<exclude>plugin.properties</exclude><exclude>plugin_customization.ini</exclude>'
                    f'<exclude>META-INF/MANIFEST.MF</exclude></excludes></resource>\n'
                    for d in sorted(glob.glob('*/src/main/resources')))
    with open('pom.xml', 'w') as f:
        f.write(pom[:begin] + lines + pom[end:])


def write_readme(files, out):
    root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
    first = subprocess.run(['git', 'ls-tree', '-r', '--name-only', root], capture_output=True, text=True).stdout.split()
    counts = {}
    for p in first:
        part = p.split('/')[0]
        if not os.path.exists(p):  # a piece A.N.java merged into A.java
            p = re.sub(r'\.\d+\.java$', '.java', p)
        total, built = counts.get(part, (0, 0))
        counts[part] = (total + 1, built + (os.path.exists(p) and p not in out))
    total = sum(t for t, b in counts.values())
    built = sum(b for t, b in counts.values())
    rows = [f'{built} of the first commit\'s {total} files compile.', '',
            '| part | files | compiled |', '|---|---:|---:|']
    rows += [f'| {part} | {total} | {built} |' for part, (total, built) in sorted(counts.items())]
    with open('README.md') as f:
        text = f.read()
    begin = text.index('\n', text.index('<!-- BEGIN parts')) + 1
    end = text.index('<!-- END parts -->')
    with open('README.md', 'w') as f:
        f.write(text[:begin] + '\n'.join(rows) + '\n' + text[end:])
    return rows[0]


def leave_out(rest, out, cp, classes, what):
    round_no = 0
    while rest:
        round_no += 1
        errors = compile_errors(rest, cp, classes)
        print(f'{what} round {round_no}: {len(rest)} files, {len(errors)} in error', flush=True)
        if not errors:
            break
        for p, why in errors.items():
            out[p] = why if round_no == 1 else why + f' (round {round_no})'
        rest = [p for p in rest if p not in errors]


def main():
    cp = open('build/classpath.txt').read().strip()
    files = sources()
    out = fixed_out(files)
    classes = os.environ.get('CLASSES') or tempfile.mkdtemp()
    leave_out([p for p in files if p not in out] + generated(), out, cp, classes, 'main')
    # a test that does not compile yet, because what it tests is still out, is left out too
    tests = sorted(glob.glob('src/test/java/**/*.java', recursive=True))
    leave_out(tests, out, cp + os.pathsep + classes, tempfile.mkdtemp(), 'test')
    with open('build/excluded.tsv', 'w') as f:
        f.write('# file\treason (the first error javac gives; "round N" means it compiled once the files of earlier rounds were out)\n')
        for p in sorted(out):
            f.write(f'{p}\t{out[p]}\n')
    write_pom(out)
    print(write_readme(files, out) + f' {len(out)} files are left out.')


if __name__ == '__main__':
    main()
