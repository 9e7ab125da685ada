#!/bin/bash
# Unpacks the support library AARs that Maven copied to target/dependency and runs Debian's aapt
# over the app's resources and theirs: R.java into target/r, the resource package into target/app.ap_.
set -e
mkdir -p target/aar target/r target/classes target/test-classes
res_dirs=()
packages=()
for aar in target/dependency/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    # Robolectric's androidx.test AARs are needed by the tests only.
    case "$name" in
        androidx.test*) classes=target/test-classes ;;
        *) classes=target/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then
        (cd "$classes" && jar xf "../../$dir/classes.jar")
    fi
    case "$name" in androidx.*) continue ;; esac
    if [ -d "$dir/res" ]; then
        res_dirs+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf "target/classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_dirs[@]}" -J target/r -F target/app.ap_ --extra-packages "$extra"
