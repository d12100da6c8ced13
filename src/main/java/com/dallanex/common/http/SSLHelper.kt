/*
 * Builds TLS socket factories with different trust rules for server certificates and exposes the
 * platform's default hostname verifier. One factory delegates server checks to
 * SslConfig.SystemTrustManager, one pins the public keys of certificates read from a stream, and
 * one trusts a single CA loaded into an in-memory key store. Each factory method returns null
 * instead of throwing when setup fails, so callers must handle a null result.
 */
package com.dallanex.common.http

import app.http.SslConfig
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLHelper {

    private val trustAllManager: X509TrustManager = object : X509TrustManager {
        private val systemTrustManager = SslConfig.SystemTrustManager()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String?) {}

        // Server chains are judged only by the delegated system trust manager.
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String?) {
            systemTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate?> {
            return arrayOfNulls(0)
        }
    }

    fun trustAllSSLSocketFactory(): SSLSocketFactory? {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // Only trustAllManager is installed, so it alone decides which server chains are
            // accepted.
            sslContext.init(null, arrayOf<TrustManager>(trustAllManager), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * trust public key
     */
    fun trustPublicKeySSLSocketFactory(ins: InputStream): SSLSocketFactory? {
        try {
            //get cas
            val cf = CertificateFactory.getInstance("X.509")
            // generateCertificates reads every certificate in the stream, and use then closes it,
            // which also closes the caller's InputStream.
            val cas = BufferedInputStream(ins).use { bis ->
                cf.generateCertificates(bis).toTypedArray()
            }
            try {
                val sslContext = SSLContext.getInstance("TLS")
                // Pinning happens in TrustPublicKeyManager, which receives all the certificates
                // read above.
                sslContext.init(null, arrayOf<TrustManager>(TrustPublicKeyManager(cas)), SecureRandom())
                return sslContext.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * trust ca
     */
    fun trustCertificateSSLSocketFactory(ins: InputStream): SSLSocketFactory? {
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            // Only the first certificate in the stream is read, and the stream is closed
            // afterwards.
            val certificate = BufferedInputStream(ins).use { bis ->
                certificateFactory.generateCertificate(bis)
            }
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            // A fresh, empty key store holds just this certificate under the alias "ca", so the
            // trust managers built from it accept only chains that lead to it.
            keyStore.setCertificateEntry("ca", certificate)

            // create a TrustManager that trusts the CA in our KeyStore
            val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            val trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm)
            trustManagerFactory.init(keyStore)

            // create an SSLContext that uses our TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            // Passing null for the random source lets the context use its default SecureRandom.
            sslContext.init(null, trustManagerFactory.trustManagers, null)
            return sslContext.socketFactory
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The platform's default verifier is returned unchanged.
     */
    fun getHostnameVerifier(): HostnameVerifier {
        return HttpsURLConnection.getDefaultHostnameVerifier()
    }


    /**
     * trust publicKey manager
     */
    inner class TrustPublicKeyManager(val cas: Array<Certificate>?) : X509TrustManager {

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return emptyArray()
        }

        @Throws(CertificateException::class)
        override fun checkClientTrusted(certificates: Array<X509Certificate>?, str: String?) {
        }

        /**
         * Accepts a chain only if its leaf has the same subject name as the first pinned
         * certificate and its public key string equals that of at least one pinned certificate.
         * For example, with three pinned certificates and one key match, sum is 1 and the chain
         * passes.
         */
        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String?) {
            try {
                //验证证书是否是同一主题
                if (chain[0].subjectDN.name == (cas?.get(0) as? X509Certificate)?.subjectDN?.name) {
                    var sum = 0
                    run {
                        //验证公钥是否和cas中的证书一致
                        chain[0].publicKey.toString().let {
                            cas?.forEach { cas ->
                                if (it == (cas as X509Certificate).publicKey.toString()) sum++
                            }
                        }
                    }
                    if (sum < 1) {
                        throw Exception("trusted cetificate publickey is not same!")
                    }
                } else {
                    throw Exception("trusted cetificate subject is not same!")
                }
            } catch (e: Exception) {
                // Every failure, including index and cast errors, is rethrown as a
                // CertificateException, so the handshake rejects the chain.
                e.printStackTrace()
                throw CertificateException(e)
            }
        }
    }
}
