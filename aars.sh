#!/bin/bash
# Unpacks every .aar on the Maven classpaths and compiles app + AAR resources with aapt v1.
# usage (from maven-antrun-plugin): aars.sh <basedir> <build dir> <java.home> <main aars> <test aars>   (aar lists are :-separated)
#  -> target/aars/{main,test}/<aar>/   (classes.jar is unzipped into target/(test-)classes by antrun)
#  -> target/generated-sources/r/      R.java for the app package and every AAR package
#  -> target/aapt/resources.ap_        resource apk that Robolectric loads (com/android/tools/test_config.properties)
set -euo pipefail
B="$1"; T="$2"; JAR="$3/bin/jar"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aars" "$T/aapt" "$T/generated-sources/r"; mkdir -p "$T/aapt" "$T/generated-sources/r"
unpack() { # <main|test> <classpath>
  local IFS=: f n
  for f in $2; do
    case "$f" in *.aar)
      n=$(basename "$f" .aar); [ -d "$T/aars/main/$n" ] && continue
      mkdir -p "$T/aars/$1/$n"; (cd "$T/aars/$1/$n" && "$JAR" xf "$f") ;;
    esac
  done
}
unpack main "$4"; unpack test "$5"
res=(-S "$B/src/main/res"); pkgs=()
for d in "$T"/aars/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
