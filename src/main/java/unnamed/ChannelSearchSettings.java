package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ChannelSearchSettings extends
        GeneratedMessageLite<ChannelSearchSettings, ChannelSearchSettings.Builder> implements
        ProtoMessageOrBuilder {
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
    protected final Object u(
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
                        "";
                return E(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                ProtoParser<ChannelSearchSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelSearchSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new b<ChannelSearchSettings>(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.K(
                ChannelSearchSettings.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * @param data              The data to parse from.
     * @param extensionRegistry The extension registry to use.
     * @return A newly parsed instance.
     */
    public static ChannelSearchSettings parseFrom(
            com.google.crypto.tink.shaded.protobuf.h data,
            com.google.crypto.tink.shaded.protobuf.p extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.z {
        return GeneratedMessageLite.F(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.r();
    }

    public static final class Builder extends
            GeneratedMessageLite.a<
                    ChannelSearchSettings, Builder> implements
            ProtoMessageOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public Builder setVersion(int value) {
            s();
            ((ChannelSearchSettings) f).setVersion(value);
            return this;
        }


        /**
         * @param value To set.
         * @return This builder for chaining.
         */
        public Builder setParams(ChannelSearchParams value) {
            s();
            ((ChannelSearchSettings) f)
                    .setParams(value);
            return this;
        }
    }


    private static volatile ProtoParser<ChannelSearchSettings> PARSER;
}
