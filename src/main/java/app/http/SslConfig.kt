/*
 * Supplies the TLS settings the HTTP client installs: a TLS socket factory whose server checks are
 * delegated to the platform's default trust manager, and a hostname verifier that defers to
 * HttpsURLConnection's default verifier.
 */
package app.http

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SslConfig {

    companion object {
        // 主机名验证
        fun verifyHostname(
            hostname: String?,
            session: SSLSession?
        ): Boolean {
            // A missing hostname or session fails verification instead of reaching the default
            // verifier.
            if (hostname == null || session == null) {
                return false
            }
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    private val trustManager: X509TrustManager = SystemTrustManager()

    // 按系统默认信任库校验服务端证书
    class SystemTrustManager : X509TrustManager {
        // Initialising with a null KeyStore loads the system's default trusted CAs; the first X509
        // manager is taken.
        private val systemTrustManager: X509TrustManager = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String?) {

        }

        // Throws CertificateException when the chain does not lead to a trusted root, which aborts
        // the handshake.
        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String?) {
            systemTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }

    }

    fun getHostnameVerifier(): HostnameVerifier {
        return HostnameVerifier{ s: String?, sslSession: SSLSession? -> verifyHostname(s,sslSession) }
    }

    /**
     * Returns null if the TLS context cannot be set up; the failure is printed, not thrown.
     */
    fun createSocketFactory(): SSLSocketFactory?{
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // No key managers are passed, so no client certificate is offered.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            return sslContext.socketFactory
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        return null
    }

}
