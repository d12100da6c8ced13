#!/usr/bin/env bash
# The app's start: builds, then runs the app under Robolectric with the server stand-in
# (commands on standard input: tap, type, scroll, slide, photo, album, js, back, install, wait, quit; see AppMain).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.dallanex.linkageguest.AppMain "$@"
