#!/bin/bash
# Makes the test certificate of the stand-in servers (stubs/server) for all their https host names:
#   $1/server.p12      key and certificate, loaded by stubs.server.StubServers
#   $1/truststore.p12  that certificate alone, the trust store of the JVM that runs the app
# Run by Maven before the tests; skipped when both exist. Nothing of it is committed.
set -euo pipefail
out="${1:-target/stubs}"
pass=stubs-test
names="api.courseplatform.example api.learning-platform.example learning-api.example helpdesk.example downloads.example"

[ -f "$out/server.p12" ] && [ -f "$out/truststore.p12" ] && exit 0
mkdir -p "$out"
rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.crt"
san=$(printf 'dns:%s,' $names)
keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=stand-in servers" -ext "SAN=${san%,}" \
  -storetype PKCS12 -keystore "$out/server.p12" -storepass "$pass" -keypass "$pass"
keytool -exportcert -rfc -alias stubs -keystore "$out/server.p12" -storepass "$pass" -file "$out/server.crt"
keytool -importcert -noprompt -alias stubs -file "$out/server.crt" \
  -storetype PKCS12 -keystore "$out/truststore.p12" -storepass "$pass"
