package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable batch of program items for protobuf encoding; the field tags 1 to 4 sit on the
 * getters.
 */
public final class BatchRequest {

  private static final BatchRequest EMPTY = BatchRequest.builder().build();

  private final ProgramOwner owner;

  private final List<ProgramItem> items;

  private final ProgramSource source;

  private final String token;

  BatchRequest(ProgramOwner owner,
               List<ProgramItem> items,
               ProgramSource source,
               String token) {
    this.owner = owner;
    this.items = items;
    this.source = source;
    this.token = token;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Tag numbers are part of the encoded form. Changing one stops bytes written under the old
   * number from decoding into this field.
   */
  @Protobuf(tag = 4)
  public String getToken() {
    return this.token;
  }

  @Protobuf(tag = 3)
  public ProgramSource getSource() {
    return this.source;
  }

  /**
   * The items in the batch.
   */
  @Protobuf(tag = 2)
  public List<ProgramItem> getItems() {
    return this.items;
  }

  @Protobuf(tag = 1)
  public ProgramOwner getOwner() {
    return this.owner;
  }

  /**
   * Convert to byte array.
   */
  public byte[] toBytes() {
    return ProtoEncoder.encode(this);
  }

  /**
   * Default builder.
   */
  public static final class Builder {

    private ProgramOwner owner = null;
    private List<ProgramItem> items = new ArrayList<>();
    private ProgramSource source = null;
    /**
     * Token defaults to an empty string, while owner and source stay null until set.
     */
    private String token = "";

    Builder() {
    }

    /**
     * Adds an item to {@link #items}.
     */
    public Builder addItem(ProgramItem item) {
      this.items.add(item);
      return this;
    }

    public BatchRequest build() {
      // The list is copied and wrapped read-only, so items added to the builder after build()
      // do not show up in the built request.
      return new BatchRequest(this.owner,
          Collections.unmodifiableList(new ArrayList<>(this.items)),
          this.source,
          this.token);
    }

    /**
     * @return This.
     * @see BatchRequest#getToken()
     */
    public Builder setToken(String token) {
      this.token = token;
      return this;
    }

    /**
     * @return This.
     * @see BatchRequest#getSource()
     */
    public Builder setSource(ProgramSource source) {
      this.source = source;
      return this;
    }

    /**
     * @return This.
     * @see BatchRequest#getOwner()
     */
    public Builder setOwner(ProgramOwner owner) {
      this.owner = owner;
      return this;
    }
  }

}
