package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ChannelSearchSettings extends
        GeneratedMessageLite<ChannelSearchSettings, ChannelSearchSettings.Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private ChannelSearchSettings() {
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    /**
     * @return The version.
     */
    public int getVersion() {
        return version_;
    }

    /**
     * @param value The version to set.
     */
    private void setVersion(int value) {

        version_ = value;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;
    private ChannelSearchParams params_;

    /**
     * @return The params, or the default instance if unset.
     */
    public ChannelSearchParams getParams() {
        return params_ == null ? ChannelSearchParams.getDefaultInstance() : params_;
    }

    /**
     * @param value To set.
     */
    private void setParams(ChannelSearchParams value) {
        value.getClass();
        params_ = value;

    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChannelSearchSettings();
            }
            case NEW_BUILDER: {
                return new ChannelSearchSettings.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "version_",
                        "params_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\t";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.crypto.tink.shaded.protobuf.Parser<ChannelSearchSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelSearchSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<ChannelSearchSettings>(DEFAULT_INSTANCE);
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


    private static final ChannelSearchSettings DEFAULT_INSTANCE;

    static {
        ChannelSearchSettings defaultInstance = new ChannelSearchSettings();
        GeneratedMessageLite.registerDefaultInstance(
                ChannelSearchSettings.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * @param data              The data to parse from.
     * @param extensionRegistry The extension registry to use.
     * @return A newly parsed instance.
     */
    public static ChannelSearchSettings parseFrom(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChannelSearchSettings, Builder> implements
            com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public Builder setVersion(int value) {
            copyOnWrite();
            ((ChannelSearchSettings) instance).setVersion(value);
            return this;
        }


        /**
         * @param value To set.
         * @return This builder for chaining.
         */
        public Builder setParams(ChannelSearchParams value) {
            copyOnWrite();
            ((ChannelSearchSettings) instance)
                    .setParams(value);
            return this;
        }
    }


    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<ChannelSearchSettings> PARSER;
}
