/*
 * Resolves hosts through the system resolver and lists non-IPv6 addresses before IPv6 ones,
 * otherwise keeping their order.
 */
package ai.evtalix.aircontrol2.services

import java.net.InetAddress
import java.net.Inet6Address
import okhttp3.Dns

class DnsSelector : Dns {
    override fun lookup(hostname: String): List<InetAddress> =
        Dns.SYSTEM.lookup(hostname).sortedBy { it is Inet6Address }
}
