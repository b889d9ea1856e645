#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes, their
# res folders and packages into one aapt run, which writes the R classes and target/resources.ap_.
# The test libraries' AARs in target/test-aars give only their classes, to target/test-classes.
# Usage: bash build-resources.sh FRAMEWORK_RES_APK
set -euo pipefail
framework=$1
out=target
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res=()
packages=()
for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$out/aar/$name"
    (cd "$out/aar/$name" && jar xf "../../aars/$name.aar")
    (cd "$out/classes" && jar xf "../aar/$name/classes.jar")
    if [ -d "$out/aar/$name/res" ]; then
        res+=(-S "$out/aar/$name/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/aar/$name/AndroidManifest.xml" | head -n 1)")
done
for aar in "$out"/test-aars/*.aar; do
    name=test-$(basename "$aar" .aar)
    mkdir -p "$out/aar/$name"
    (cd "$out/aar/$name" && jar xf "../../test-aars/$(basename "$aar")")
    (cd "$out/test-classes" && jar xf "../aar/$name/classes.jar")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
