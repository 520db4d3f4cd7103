package app.net;

/** An address literal sorted by family: IpAddressParser sets one of the two. */
public final class IpAddressInfo {
    public String ipv4;
    public String ipv6;

    public void init() {
        ipv4 = null;
        ipv6 = null;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }
}
