#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into the build folder (argument 2, default target), puts their
# classes on the class path (its classes/) and makes R.java and the resource apk with aapt.
set -euo pipefail
FRAMEWORK_RES="$1"
T="${2:-target}"
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
RES_ARGS=()
PKGS=com.hyphenate.easeui
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$T/aars/$name.aar")
        [ -f "$dir/classes.jar" ] && (cd "$T/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
    fi
    # every library's resources, and an R for each library package (their code reads its own R)
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I "$FRAMEWORK_RES" -J $T/generated-sources/r \
    --extra-packages "$PKGS" \
    -F $T/xym.ap_
# aapt makes com.belvoro.xym.Manifest from the manifest's permissions; the sources hold that class
rm -f $T/generated-sources/r/com/belvoro/xym/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/xym.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.belvoro.xym
PROPS
