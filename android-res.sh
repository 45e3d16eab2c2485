#!/bin/bash
# Android build step for Maven (run at generate-sources): unpacks the libraries (AARs and jars) that
# maven-dependency-plugin copied into target/aars/{main,test}, puts their classes on the compile/test classpath
# (target/classes, target/test-classes) and runs Debian's aapt once to make every R class and the resources apk
# Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
X=$T/aars/x
mkdir -p "$X" $T/classes $T/test-classes $T/generated-sources/r

unpack() { # aar or jar, classes dir
  local aar=$1 out=$2 d=$X/$(basename "$1" .aar)
  [ -f "$d/.done" ] && [ -f "$out/.aars/$(basename "$aar")" ] && return 0
  rm -rf "$d"; mkdir -p "$d" "$out/.aars"
  if [[ $aar == *.jar ]]; then
    unzip -q -o "$aar" -d "$out" || [ $? -eq 11 ]
    touch "$d/.done" "$out/.aars/$(basename "$aar")"
    return 0
  fi
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out" || [ $? -eq 11 ]; fi
  done
  # aapt v1 cannot read three aapt2-era forms in library resources; fix the extracted copies
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
      s#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g;
      s#<attr name="android:lStar"\s*/>##g;'
  fi
  touch "$d/.done" "$out/.aars/$(basename "$aar")"
}

for a in $T/aars/main/*; do unpack "$a" $T/classes; done
for a in $T/aars/test/*; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" $T/test-classes
done

# R classes and resources apk; redone only when the app's resources or manifest changed
apk=$T/resources.ap_
if [ -f "$apk" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer "$apk" | head -1)" ]; then
  exit 0
fi
libres=()
# library R packages whose classes read their own R at run time
libpkgs=androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.compose.foundation:androidx.compose.material3
libpkgs+=:androidx.compose.ui:androidx.compose.ui.graphics:androidx.constraintlayout.widget:androidx.core
libpkgs+=:androidx.customview.poolingcontainer:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel
libpkgs+=:androidx.recyclerview:androidx.savedstate:androidx.startup:com.bumptech.glide
for a in $T/aars/main/*.aar; do
  d=$X/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    libres+=(-S "$d/res")
  fi
done
apppkgs=co.belvirex.app.account:co.belvirex.commondomain:co.belvirex.commonui:co.belvirex.app.id_pO5F5wRo7E.hybridpagesimplementation
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${libres[@]}" \
  --extra-packages "$apppkgs:$libpkgs" \
  -J $T/generated-sources/r -F "$apk"
# drop aapt's javadoc (a quarter of the size) and restore the lStar index androidx.core reads
find $T/generated-sources/r -name R.java -print0 | xargs -0 perl -0pi -e '
  s#/\*\*.*?\*/##gs; s#\n\s*\n#\n#g;
  s#(public static int ColorStateListItem_lStar\s*=\s*(\d+);)#$1\n    public static int ColorStateListItem_android_lStar=$2;#'
