#!/bin/bash
# The stand-in backend's TLS key and the trust store that the test and start JVMs use, made with
# the JDK's keytool (once per build directory; nothing private is committed), and a first hosts
# file for jdk.net.hosts.file, which the backend rewrites when it starts.
# usage: backend-cert.sh TARGET_DIR
set -e
dir="$1/backend"
mkdir -p "$dir"
san="SAN=dns:api.service.example,dns:maps.service.example,dns:auth.service.example,dns:cognito-idp.us-east-1.amazonaws.com,dns:portal.example,dns:api.mapbox.com,dns:texttospeech.googleapis.com,dns:aircontrol-upgrades.s3.amazonaws.com"
# Made again when the host names change.
if [ ! -f "$dir/trust.p12" ] || [ "$(cat "$dir/san" 2>/dev/null)" != "$san" ]; then
  rm -f "$dir/backend.p12" "$dir/backend.crt" "$dir/trust.p12"
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 365 \
    -dname "CN=api.service.example, O=AirControl stand-in backend" \
    -ext "$san" \
    -keystore "$dir/backend.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias backend -keystore "$dir/backend.p12" -storepass changeit -file "$dir/backend.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -alias backend -file "$dir/backend.crt" \
    -keystore "$dir/trust.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
  echo "$san" > "$dir/san"
fi
[ -f "$dir/hosts" ] || echo "127.0.0.1 localhost $(hostname)" > "$dir/hosts"
