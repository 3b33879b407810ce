#!/usr/bin/env bash
# Trial compile of some parts against the last whole build (a helper for work in progress).
# Usage: build/trial.sh OUT_DIR PART... ; compiles every .java of the named parts (and stubs/),
# but not the pieces A.N.java nor the copies that build/copies.tsv leaves out, against
# build/classpath.txt and the classes of the last whole build ($CLASSES, default /tmp/base-classes). Errors go to OUT_DIR/errors.txt.
set -u
cd "$(dirname "$0")/.."
out=$1; shift
mkdir -p "$out/classes"
: > "$out/files"
for part in "$@" stubs; do
  [ -d "$part/src/main/java" ] && find "$part/src/main/java" -name '*.java' >> "$out/files"
done
grep -v -E '\.[0-9]+\.java$|/java/sql/' "$out/files" > "$out/files2"
# drop copies that build/copies.tsv does not build
awk -F'\t' '!/^#/ && NF>2 {n=split($3,a,","); for(i=1;i<=n;i++){p=$1; gsub(/\./,"/",p); print a[i] "/src/main/java/" p ".java"}}' build/copies.tsv > "$out/skip"
grep -v -x -F -f "$out/skip" "$out/files2" > "$out/files3"
javac -J-Xmx4g --release 17 -encoding UTF-8 -proc:none -implicit:none -nowarn -Xmaxerrs 100000 \
  -d "$out/classes" -cp "$(cat build/classpath.txt):${CLASSES:-/tmp/base-classes}" @"$out/files3" > "$out/errors.txt" 2>&1
echo "$(grep -c ': error:' "$out/errors.txt") errors in $(grep ': error:' "$out/errors.txt" | cut -d: -f1 | sort -u | wc -l) of $(wc -l < "$out/files3") files; see $out/errors.txt"
