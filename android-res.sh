#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies copied the AARs.
#   $1 = ${project.build.directory}; the working directory is ${project.basedir}.
# Unpacks the AARs' classes onto the class path and compiles the app's and the AARs' resources with
# Debian's aapt into R.java (final ids) and the resource apk that Robolectric reads.
set -eu
T=$1
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$PWD/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

explode() { # explode <dir of .aar files> <dir to unzip them to> <classes dir>
  rm -rf "$2"; mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$2/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
    done
  done
}
explode "$T/aars" "$T/aar" "$T/classes"
explode "$T/aars-test" "$T/aar-test" "$T/test-classes"

# -S order: the app's res first (it wins), then the libraries'
RES="-S src/main/res"
PKGS=""
for d in "$T"/aar/*/; do
  d=${d%/}
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -n 1)" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    case ":$PKGS:" in *":$p:"*) ;; *) PKGS="${PKGS:+$PKGS:}$p" ;; esac
  fi
done
ASSETS=""
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" $RES $ASSETS \
  -J "$T/generated-sources/r" --extra-packages "$PKGS" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg_of "$MANIFEST")
PROPS
