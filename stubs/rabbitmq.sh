#!/bin/bash
# Stand-in setup, as root: installs RabbitMQ and starts it with the stand-in plugin.
set -e
cd "$(dirname "$0")"
command -v rabbitmq-server >/dev/null || { apt-get update; apt-get install -y rabbitmq-server; }
ebin=/usr/lib/rabbitmq/plugins/delayed_exchange/ebin
mkdir -p $ebin
cp delayed_exchange.app $ebin
ERL_LIBS=$(echo /usr/lib/rabbitmq/lib/*/plugins) erlc -o $ebin delayed_exchange.erl
rabbitmqctl -q status &>/dev/null || rabbitmq-server -detached
timeout 120 bash -c 'until rabbitmqctl -q await_startup && echo >/dev/tcp/localhost/5672; do sleep 1; done' &>/dev/null
rabbitmq-plugins -q enable delayed_exchange
