#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: every AAR of the
# dependency graph becomes a plain jar in the local repository, and aapt
# compiles the resources of the app and of every AAR into build/android/
# (R.java, resources.ap_, test_config.properties for Robolectric).
# Run it before mvn; its arguments go to every mvn call (e.g. -o, -Dmaven.repo.local=...).
# Needs: aapt and android-framework-res (apt-get install), a JDK (jar), Maven.
set -euo pipefail
cd "$(dirname "$0")"
B=build/android
MVN=(mvn -B -q "$@")
mkdir -p $B

# 1. Read the graph from POMs alone (dependency:tree downloads no jar) and drop
#    <type>aar</type> from the POMs in it, so that Maven mediates an AAR like a
#    jar of the same name; repeat until no POM changes.
gavs() { sed -E 's/^[-+|\\ ]+//' $B/tree.txt | awk -F: 'NF>=5 {print $1":"$2":"$(NF-1)}'; }
path() { local g a v; IFS=: read -r g a v <<<"$1"; echo "$REPO/${g//.//}/$a/$v/$a-$v"; }
while :; do
  "${MVN[@]}" org.apache.maven.plugins:maven-help-plugin:3.5.1:evaluate \
      -Dexpression=settings.localRepository -Doutput=$B/repo.txt \
      org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree -DoutputFile=$B/tree.txt
  REPO=$(cat $B/repo.txt) changed=0
  for gav in $(gavs); do
    f=$(path "$gav").pom
    if grep -qs '<type>aar</type>' "$f"; then sed -i 's#<type>aar</type>##' "$f"; changed=1; fi
  done
  [ $changed = 0 ] && break
done

# 2. Download every AAR of the graph in one call,
#    unpack each AAR and put its classes.jar where Maven looks for the jar.
AARS=$(for gav in $(gavs); do grep -qs '<packaging>aar</packaging>' "$(path "$gav").pom" && echo "$gav"; done || true)
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>0</version><dependencies>'
  for gav in $AARS; do IFS=: read -r g a v <<<"$gav"
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done; echo '</dependencies></project>'; } > $B/aars-pom.xml
"${MVN[@]}" -f $B/aars-pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve
rm -rf $B/aars; RES=(); PKGS=()
for gav in $AARS; do
  d=$B/aars/$gav; mkdir -p "$d"
  (cd "$d" && jar xf "$(path "$gav").aar")
  [ -f "$(path "$gav").jar" ] || cp "$d/classes.jar" "$(path "$gav").jar"
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  RES+=(-S "$d/res")
  # What aapt 2 accepts and aapt 1 does not: <id name=".."/>, a format on an
  # android: attr, and @id/x before @+id/x in a layout.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g; s#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
  find "$d/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' -o -path '*/menu*/*.xml' \) -exec sed -i 's#"@id/#"@+id/#g' {} +
done

# 3. Compile the resources of the app and of every AAR: R.java for each package,
#    and the resources apk that Robolectric reads in its binary resource mode.
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $B/r; mkdir -p $B/r $B/test-resources/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" \
  -I "$FW" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $B/r -F $B/resources.ap_
cat > $B/test-resources/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF
