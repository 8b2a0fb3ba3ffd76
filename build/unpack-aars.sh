#!/usr/bin/env bash
# usage: unpack-aars.sh AAR_DIR [CLASSES_DIR]
# Unpacks each AAR of AAR_DIR beside it; with CLASSES_DIR, also extracts its classes.jar and libs/*.jar there.
set -euo pipefail
aar_dir=$(cd "$1" && pwd)
classes_dir=
if [ $# -ge 2 ]; then mkdir -p "$2"; classes_dir=$(cd "$2" && pwd); fi
shopt -s nullglob
for aar in "$aar_dir"/*.aar; do
  dest=${aar%.aar}
  rm -rf "$dest"; mkdir -p "$dest"
  (cd "$dest" && jar xf "$aar")
  if [ -n "$classes_dir" ]; then
    for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes_dir" && jar xf "$jar")
    done
  fi
done
if [ -n "$classes_dir" ]; then rm -f "$classes_dir/META-INF/MANIFEST.MF"; fi
