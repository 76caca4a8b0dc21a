#!/usr/bin/env bash
# Copies src/main/java to <out>, less each file named in left-out.txt (first word of a line: a path under
# src/main/java; the rest of the line: why it stays out). usage: included-src.sh <basedir> <out>
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"; cp -r "$BASE/src/main/java/." "$OUT/"
{ grep -vE '^\s*(#|$)' "$BASE/left-out.txt" || true; } | awk '{print $1}' | while read -r f; do rm -f "$OUT/$f"; done
