#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the classes of the app's AARs into target/classes and of
# the test-only AARs into target/test-classes, then has Debian's aapt link src/main/res with every
# AAR's res/ against the framework, writing R.java for the app and each library package and the
# resource apk (with src/main/assets) that Robolectric reads.
set -euo pipefail
framework=$1
out=target
work=$out/aar/unpacked
rm -rf "$work" && mkdir -p "$work" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

res_args=(-S src/main/res)
packages=()
for aar in "$out"/aar/main/*.aar "$out"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dest=$out/classes
  if [[ $aar == */test/* ]]; then
    [[ -e $out/aar/main/$name.aar ]] && continue
    dest=$out/test-classes
  fi
  unzip -qo "$aar" -d "$work/$name"
  for jar in "$work/$name"/classes.jar "$work/$name"/libs/*.jar; do
    [[ -e $jar ]] && unzip -qo "$jar" -d "$dest"
  done
  if [[ $dest == "$out/classes" && -d $work/$name/res ]]; then
    res_args+=(-S "$work/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
