package unnamed;

import com.torvatro.core.trio.ServiceLocationInstruction;

import haxe.lang.HxObject;
import haxe.lang.Runtime;

/**
 * A host and port where a service or a device is reached.
 */
public class ServerAddress extends HxObject implements ServerEndpoint {
	public String mServer;
	public int mPort;

	public ServerAddress(String server, int port) {
		this.mServer = server;
		this.mPort = port;
	}

	@Override
	public String getServer() {
		return this.mServer;
	}

	@Override
	public int getPort() {
		return this.mPort;
	}

	/** Takes the assigned server (field 2022) and port (1354) of a service location. */
	@Override
	public void initServiceInfo(ServiceLocationInstruction instruction) {
		instruction.mDescriptor.auditGetValue(2022, instruction.mHasCalled.exists(2022), instruction.mFields.exists(2022));
		this.mServer = Runtime.toString(instruction.mFields.get(2022));
		instruction.mDescriptor.auditGetValue(1354, instruction.mHasCalled.exists(1354), instruction.mFields.exists(1354));
		this.mPort = Runtime.toInt(instruction.mFields.get(1354));
	}

	/** The ports must match; the host names are compared ignoring case. */
	@Override
	public boolean isEqual(ServerEndpoint otherEndpoint) {
		return otherEndpoint != null && otherEndpoint.getPort() == this.mPort && this.mServer != null
				&& this.mServer.equalsIgnoreCase(otherEndpoint.getServer());
	}

	@Override
	public String toString() {
		return this.mServer + ":" + this.mPort;
	}
}
