// Stands for a protobuf-lite message (ChannelSearchSettings' params, field 2) whose fields nothing in
// the first commit names: the plainest message on Tink's shaded protobuf, with no fields.
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ChannelSearchParams extends
        GeneratedMessageLite<ChannelSearchParams, ChannelSearchParams.Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private ChannelSearchParams() {
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChannelSearchParams();
            }
            case NEW_BUILDER: {
                return new ChannelSearchParams.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                String info =
                        "\u0000\u0000";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.crypto.tink.shaded.protobuf.Parser<ChannelSearchParams> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelSearchParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<ChannelSearchParams>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ChannelSearchParams DEFAULT_INSTANCE;

    static {
        ChannelSearchParams defaultInstance = new ChannelSearchParams();
        GeneratedMessageLite.registerDefaultInstance(
                ChannelSearchParams.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static ChannelSearchParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChannelSearchParams, Builder> implements
            com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }


    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<ChannelSearchParams> PARSER;
}
