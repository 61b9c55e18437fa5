#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar (classes onto
# the class path, resources for aapt), gathers the sources that are in the build into target/src
# (src/main/java less the files listed in the left-out list), and makes R and the resource
# package with Debian's aapt against framework-res.
set -euo pipefail
cd "$(dirname "$0")/.."
left_out=$1
T=target
# target/classes is made anew each build: the AARs' classes, then what the compilers write, so
# no class of a file that is now left out stays behind
rm -rf "$T/classes" "$T/generated-sources/r"
rm -rf "$T/assets"
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r" "$T/assets"

packages=()
res_args=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x="$T/aar-x/$name"
  if [ ! -e "$x/.done" ]; then
    rm -rf "$x"; mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    # Debian's aapt does not read aapt2's <id name="..."/> shorthand
    if [ -d "$x/res" ]; then
      find "$x/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      # nor an @id/ that is declared further down the same file
      find "$x/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$x/.done"
  fi
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    res_args+=(-S "$x/res")
  fi
  # the libraries' assets (threetenabp's time-zone data) go into the app's assets
  if [ -d "$x/assets" ] && [ -n "$(ls -A "$x/assets")" ]; then
    cp -r "$x/assets/." "$T/assets/"
  fi
done
# the kotlin module files of the unpacked jars must stay, META-INF/*.kotlin_module included
for aar in "$T"/aar-x/*/classes.jar; do
  unzip -q -o "$aar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
done

rm -rf "$T/src"; mkdir -p "$T/src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) \
  | grep -vxF -f <(grep -v '^#' "$left_out" | sed '/^\s*$/d') \
  | (cd src/main/java && xargs cp --parents -t "../../../$T/src")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A "$T/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# the stand-in server's key (stubs/localserver) for the hosts in build/hosts, and a trust store
# holding its certificate that the test JVM and build/start.sh trust
if [ ! -f "$T/localserver-trust.p12" ]; then
  san=$(grep -v '^#' build/hosts | awk '{print "dns:" $2}' | paste -sd,)
  rm -f "$T/localserver.p12" "$T/localserver.crt"
  keytool -genkeypair -alias localserver -keyalg RSA -keysize 2048 -dname CN=localserver \
    -ext "SAN=$san" -validity 3650 -keystore "$T/localserver.p12" -storetype PKCS12 \
    -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias localserver -keystore "$T/localserver.p12" -storepass changeit \
    -file "$T/localserver.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -alias localserver -file "$T/localserver.crt" \
    -keystore "$T/localserver-trust.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
