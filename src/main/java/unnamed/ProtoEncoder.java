/*
 * Holds one protobuf encoder, built once from ProtoConfig.DEFAULT and shared by all callers; the
 * static encode method turns a payload object into bytes.
 */
package unnamed;

public abstract class ProtoEncoder {


    private static final com.google.firebase.encoders.proto.ProtobufEncoder encoder =
            com.google.firebase.encoders.proto.ProtobufEncoder.builder().configureWith(
                    ProtoConfig.DEFAULT).build();

   private  ProtoEncoder(){
   }


    public abstract BatchRequest getPayload();

    public static byte[] encode(Object payload){
        return encoder.encode(payload);
    }


}
