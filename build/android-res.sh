#!/usr/bin/env bash
# Build step, run by the pom in generate-sources. It unpacks the AARs that Maven copied to
# target/aar (classes onto the class paths), has Debian's aapt make R for the app and for each
# library, and the resource package target/resources.ap_ that Robolectric reads, writes
# Robolectric's test_config.properties, and fits the parcelize compiler plugin to the unshaded
# Kotlin compiler that kotlin-maven-plugin runs.
set -euo pipefail
t=target
gen=$t/generated-sources/r
rm -rf $t/aar/x $gen $t/test-aar-classes
mkdir -p $t/aar/x $gen $t/classes $t/test-aar-classes/com/android/tools

unpack() { # $1: the AAR, $2: the class folder it goes to
  local d j m
  d=$t/aar/x/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$2" -x 'META-INF/*.kotlin_module'
    # every library keeps its own .kotlin_module, which kotlinc needs for top-level functions
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
      mkdir -p "$2/META-INF"
      unzip -p "$j" "$m" > "$2/META-INF/$(basename "$d")-${m#META-INF/}"
    done
  done
}
for a in $t/aar/main/*.aar; do unpack "$a" $t/classes; done
for a in $t/aar/test/*.aar; do [ -f "$a" ] && unpack "$a" $t/test-aar-classes; done

# aapt (API 29) reads neither <id name=…/> in values nor a format on a re-declared android: attr
res=(-S src/main/res)
for d in $t/aar/x/*/; do
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' {} +
  res+=(-S "$d/res")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J $gen -F $t/resources.ap_ \
  --output-text-symbols $t "${assets[@]}" "${res[@]}"

# each library's R holds its own entries with the app's ids
declare -A lib
for d in $t/aar/x/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  lib[$pkg]="${lib[$pkg]:-} $d/R.txt"
done
for pkg in "${!lib[@]}"; do
  mkdir -p "$gen/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -v app="$t/R.txt" '
    BEGIN { print "package " pkg ";\n\npublic final class R {" }
    FILENAME != app { want[$2 " " $3] = 1; next }
    !(($2 " " $3) in want) { next }
    $2 != type { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
    { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); print "    public static " $1 " " $3 " = " v ";" }
    END { if (type != "") print "  }"; print "}" }' ${lib[$pkg]} $t/R.txt > "$gen/${pkg//.//}/R.java"
done

cat > $t/test-aar-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.cydeno.newfreeskits
PROPS

p=$t/parcelize
java -cp $p/asm.jar:$p/asm-commons.jar build/Relocate.java \
  $p/kotlin-parcelize-compiler.jar $p/kotlin-parcelize-compiler-unshaded.jar
