package unnamed;

/** Whether the account has accepted a click-through agreement; listeners hear when the status is known. */
public interface TivoPlusStatusModel extends ImpulsePpvInfoModelInterface {
	boolean isAccepted();
}
