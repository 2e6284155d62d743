%% Stand-in for RabbitMQ's delayed-message exchange plugin: routes a message x-delay ms late, as x-delayed-type does.
-module(delayed_exchange).
-behaviour(rabbit_exchange_type).
-include_lib("rabbit_common/include/rabbit.hrl").
-compile([export_all, nowarn_export_all]).
-rabbit_boot_step({?MODULE, [{mfa, {rabbit_registry, register, [exchange, <<"x-delayed-message">>, ?MODULE]}},
    {requires, rabbit_registry}, {enables, kernel_ready}]}).

description() -> [{description, <<"Delayed messages">>}].
serialise_events() -> false.

route(X = #exchange{arguments = Args}, D = #delivery{message = Msg = #basic_message{content = C}}) ->
    case {get(?MODULE), rabbit_basic:header(<<"x-delay">>, rabbit_basic:extract_headers(C))} of
        {undefined, {_, _, N}} when is_integer(N), N > 0 ->
            spawn(fun() -> timer:sleep(N), put(?MODULE, delayed),
                rabbit_basic:publish(rabbit_basic:delivery(false, false, Msg, undefined)) end),
            [];
        _ ->
            {_, T} = rabbit_misc:table_lookup(Args, <<"x-delayed-type">>),
            {ok, M} = rabbit_registry:lookup_module(exchange, rabbit_registry:binary_to_type(T)),
            M:route(X, D)
    end.

validate(_) -> ok.
validate_binding(_, _) -> ok.
create(_, _) -> ok.
delete(_, _, _) -> ok.
policy_changed(_, _) -> ok.
add_binding(_, _, _) -> ok.
remove_bindings(_, _, _) -> ok.
assert_args_equivalence(X, Args) -> rabbit_exchange:assert_args_equivalence(X, Args).
info(_) -> [].
info(_, _) -> [].
