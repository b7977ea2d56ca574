/*
 * Server host and port, set up from a ServiceLocationInstruction and compared with another
 * endpoint through isEqual.
 */
package unnamed;

import com.torvatro.core.trio.ServiceLocationInstruction;

import haxe.lang.IHxObject;

public interface ServerEndpoint extends IHxObject {
    public String getServer();
    public int getPort();
    public void initServiceInfo(ServiceLocationInstruction instruction);
    public boolean isEqual(ServerEndpoint otherEndpoint);
    @Override
    public String toString();
}
