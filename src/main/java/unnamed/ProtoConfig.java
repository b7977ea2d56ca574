// What the Firebase encoders' annotation processor would generate for BatchRequest, written by hand
// (the processor is not on the build): a Configurator that registers an ObjectEncoder for
// BatchRequest and for each of its field types, each field a FieldDescriptor carrying the @Protobuf
// tag that BatchRequest's getter gives it.
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Registers one encoder for BatchRequest and one for each of the three types its fields carry.
 */
public final class ProtoConfig implements Configurator {
    /**
     * The only instance, since the constructor is private.
     */
    public static final Configurator DEFAULT = new ProtoConfig();

    private ProtoConfig() {
    }

    @Override
    public void configure(EncoderConfig<?> cfg) {
        // Each field type needs its own encoder here so the context can encode the values
        // BatchRequest's getters hand it.
        cfg.registerEncoder(BatchRequest.class, BatchRequestEncoder.INSTANCE);
        cfg.registerEncoder(ProgramOwner.class, ProgramOwnerEncoder.INSTANCE);
        cfg.registerEncoder(ProgramItem.class, ProgramItemEncoder.INSTANCE);
        cfg.registerEncoder(ProgramSource.class, ProgramSourceEncoder.INSTANCE);
    }

    private static final class BatchRequestEncoder implements ObjectEncoder<BatchRequest> {
        static final BatchRequestEncoder INSTANCE = new BatchRequestEncoder();

        /**
         * Tags 1 to 4 are the protobuf field numbers on the wire; changing one changes the encoded
         * message.
         */
        private static final FieldDescriptor OWNER_DESCRIPTOR = FieldDescriptor.builder("owner")
                .withProperty(AtProtobuf.builder().tag(1).build()).build();

        private static final FieldDescriptor ITEMS_DESCRIPTOR = FieldDescriptor.builder("items")
                .withProperty(AtProtobuf.builder().tag(2).build()).build();

        private static final FieldDescriptor SOURCE_DESCRIPTOR = FieldDescriptor.builder("source")
                .withProperty(AtProtobuf.builder().tag(3).build()).build();

        private static final FieldDescriptor TOKEN_DESCRIPTOR = FieldDescriptor.builder("token")
                .withProperty(AtProtobuf.builder().tag(4).build()).build();

        /**
         * Adds the four fields in tag order, each from its getter on BatchRequest.
         */
        @Override
        public void encode(BatchRequest value, ObjectEncoderContext ctx) throws IOException {
            ctx.add(OWNER_DESCRIPTOR, value.getOwner());
            ctx.add(ITEMS_DESCRIPTOR, value.getItems());
            ctx.add(SOURCE_DESCRIPTOR, value.getSource());
            ctx.add(TOKEN_DESCRIPTOR, value.getToken());
        }
    }

    private static final class ProgramOwnerEncoder implements ObjectEncoder<ProgramOwner> {
        static final ProgramOwnerEncoder INSTANCE = new ProgramOwnerEncoder();

        /**
         * Writes no fields, so a ProgramOwner goes out as an empty message.
         */
        @Override
        public void encode(ProgramOwner value, ObjectEncoderContext ctx) {
        }
    }

    private static final class ProgramItemEncoder implements ObjectEncoder<ProgramItem> {
        static final ProgramItemEncoder INSTANCE = new ProgramItemEncoder();

        /**
         * Writes no fields, so a ProgramItem goes out as an empty message.
         */
        @Override
        public void encode(ProgramItem value, ObjectEncoderContext ctx) {
        }
    }

    private static final class ProgramSourceEncoder implements ObjectEncoder<ProgramSource> {
        static final ProgramSourceEncoder INSTANCE = new ProgramSourceEncoder();

        /**
         * Writes no fields, so a ProgramSource goes out as an empty message.
         */
        @Override
        public void encode(ProgramSource value, ObjectEncoderContext ctx) {
        }
    }
}
