%% Stand-in plugin of delayed_exchange.erl.
{application, delayed_exchange, [{vsn, "1.0"}, {modules, [delayed_exchange]}, {applications, [rabbit]}]}.
