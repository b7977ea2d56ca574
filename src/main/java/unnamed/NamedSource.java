/*
 * Event whose source is a JmDnsHost, carrying a service type, a name and a DnsServiceEntry; the
 * overrides expose the name as title, the type as ID and the entry as category.
 */
package unnamed;

import java.util.logging.Logger;

public class NamedSource extends ModelEvent
{
    private static Logger logger = Logger.getLogger(ModelEvent.class.getName());
    private String type;
    private String name;
    private DnsServiceEntry info;


    public NamedSource(JmDnsHost source,String type, String name,DnsServiceEntry info)
    {
        super(source);
        this.type=type;
        this.name=name;
        this.info=info;
    }

    @Override
    public ServiceItem getItem()
    {
        // The cast throws ClassCastException if the event source is not a ServiceItem.
        return (ServiceItem) getSource();
    }
    @Override
    public ServiceCategory getCategory()
    {
        return this.info;
    }
    @Override
    public String getTitle()
    {
        return this.name;
    }
    @Override
    public String getId()
    {
        return this.type;
    }
    @Override
    public String toString()
    {
        // The output is built through the getters rather than the fields, so a subclass that
        // overrides them changes what is printed.
        StringBuffer buffer=new StringBuffer();
        buffer.append("<"+getClass().getName()+"> ");
        buffer.append(super.toString());
        buffer.append(" name ");
        buffer.append(getTitle());
        buffer.append(" type ");
        buffer.append(getId());
        buffer.append(" info ");
        buffer.append(getCategory());
        return buffer.toString();
    }

}
