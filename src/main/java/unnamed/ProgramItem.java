// Nothing in the first commit says what a ProgramItem holds: BatchRequest only carries it (the
// plainest empty value class; ProtoConfig encodes it as an empty message).
package unnamed;

public final class ProgramItem {
}
