#!/usr/bin/env bash
# Starts the app for a person at a terminal: builds it, then runs the host driver (stubs/host/.../AppHost) under
# Robolectric with the backend stand-in. usage: tools/start.sh [activity class, default: the manifest's launcher]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dapp.activity="${1:-}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" org.junit.runner.JUnitCore host.AppHost
