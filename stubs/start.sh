#!/usr/bin/env bash
# Starts the stand-ins: MongoDB (mongo-java-server, loaded with CLOUD_PROPERTIES) and the main
# server's event hub. Stop them with Ctrl-C.
# Usage: stubs/start.sh [mongo port] [settings JSON] [event hub port, or 0 for none]
set -euo pipefail
settings=$(realpath "${2:-$(dirname "$0")/../src/main/resources/cloud-properties.json}")
cd "$(dirname "$0")/.."
mvn -B -q -f stubs/pom.xml compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp="stubs/target/classes:$(cat stubs/target/classpath.txt)"
trap 'kill 0' EXIT
java -cp "$cp" stubs.MongoStandIn "${1:-27017}" "$settings" &
if [ "${3:-8090}" != 0 ]; then
	java -cp "$cp" stubs.EventHubStandIn "${3:-8090}" &
fi
wait
