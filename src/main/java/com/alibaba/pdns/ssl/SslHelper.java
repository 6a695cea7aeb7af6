/*
 * Builds TLS settings, an SSLSocketFactory paired with the X509TrustManager it uses, from optional
 * certificate streams and an optional BKS client key store. createSslSettings loads the
 * certificates into trust managers and the key store into key managers. Either loader returns null
 * on missing input or any failure, which leads to the system trust store or to no client keys.
 * When certificates load, ChainTrustManager asks the system trust manager first and the
 * certificate-based one only after that rejects a chain. Errors while building the context are
 * rethrown as AssertionError.
 */
package com.alibaba.pdns.ssl;

import com.alibaba.pdns.log.DebugConfig;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {
	public static X509TrustManager getX509TrustManager(TrustManager[] trustManagers) {
		return findX509TrustManager(trustManagers);
	}

	/**
	 * Returns the first X509TrustManager in the array, or null when none is present; a null array
	 * throws NullPointerException.
	 */
	public static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
		for (TrustManager trustManager : trustManagers) {
			if (trustManager instanceof X509TrustManager) {
				return (X509TrustManager) trustManager;
			}
		}
		return null;
	}

	public static class SslSettings {
		public SSLSocketFactory socketFactory;
		public X509TrustManager trustManager;
	}

	/**
	 * The returned trustManager is the same object installed in the context, so callers can hand
	 * both to a client that needs them together.
	 */
	public static SslSettings createSslSettings(InputStream[] certificateInputStreams, InputStream bksFile, String password) {
		SslSettings settings = new SslSettings();

		try {
			TrustManager[] trustManagers = loadTrustManagers(certificateInputStreams);
			// Null key managers, from a missing stream or password or a load failure, leave client
			// keys to SSLContext.init's defaults.
			KeyManager[] keyManagers = loadKeyManagers(bksFile, password);

			SSLContext sc = SSLContext.getInstance("TLS");

			X509TrustManager x509TrustManager;
			// Null here means no streams were given or loading failed.
			if (trustManagers != null) {
				x509TrustManager = new ChainTrustManager(findX509TrustManager(trustManagers));
			} else {
				// No custom certificates available: rely on the system trust store
				TrustManagerFactory systemFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				systemFactory.init((KeyStore) null);
				x509TrustManager = getX509TrustManager(systemFactory.getTrustManagers());
			}

			// Passing null as the SecureRandom makes SSLContext use its default source.
			sc.init(keyManagers, new TrustManager[] { x509TrustManager }, null);
			settings.socketFactory = sc.getSocketFactory();
			settings.trustManager = x509TrustManager;
			return settings;
		} catch (NoSuchAlgorithmException e) {
			// Any exception or error surfaces as an AssertionError wrapping the cause, so callers
			// never receive an SslSettings with unset fields.
			throw new AssertionError(e);
		} catch (KeyManagementException e) {
			throw new AssertionError(e);
		} catch (KeyStoreException e) {
			throw new AssertionError(e);
		} catch (Exception | Error e) {
			throw new AssertionError(e);
		}
	}

	public static TrustManager[] loadTrustManagers(InputStream... certificateInputStreams) {
		if (certificateInputStreams != null && certificateInputStreams.length > 0) {
			try {
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

				// Create a KeyStore containing our trusted CAs
				String keyStoreType = KeyStore.getDefaultType();
				KeyStore keyStore = KeyStore.getInstance(keyStoreType);
				// load(null) starts an empty key store that holds only the given certificates.
				keyStore.load(null);

				int i = 0;
				for (InputStream is : certificateInputStreams) {
					// Aliases are the stream's index as text, "0", "1" and so on, so each
					// certificate gets a distinct entry.
					keyStore.setCertificateEntry(Integer.toString(i++), certificateFactory.generateCertificate(is));

					// Each stream is closed right after its certificate is read, so the caller
					// need not close it.
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							if (DebugConfig.enabled) {
								e.printStackTrace();
							}
						} catch (Exception | Error e) {
							if (DebugConfig.enabled) {
								e.printStackTrace();
							}
						}
					}
				}

				String algorithm = TrustManagerFactory.getDefaultAlgorithm();
				TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
				trustManagerFactory.init(keyStore);

				return trustManagerFactory.getTrustManagers();
			} catch (NoSuchAlgorithmException e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			} catch (CertificateException e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			} catch (KeyStoreException e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			} catch (Exception | Error e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static KeyManager[] loadKeyManagers(InputStream bksFile, String password) {
		// Both the stream and the password are needed; the password both checks the store and
		// unlocks its keys.
		if (bksFile != null && password != null) {
			try {
				KeyStore clientKeyStore = KeyStore.getInstance("BKS");
				clientKeyStore.load(bksFile, password.toCharArray());
				KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				keyManagerFactory.init(clientKeyStore, password.toCharArray());
				return keyManagerFactory.getKeyManagers();
			} catch (KeyStoreException e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			} catch (NoSuchAlgorithmException e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			} catch (UnrecoverableKeyException e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			} catch (CertificateException e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			} catch (Exception | Error e) {
				if (DebugConfig.enabled) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Accepts a server chain if either the system trust store or the supplied trust manager
	 * accepts it.
	 */
	public static class ChainTrustManager implements X509TrustManager {

		public X509TrustManager systemTrustManager;

		public X509TrustManager fallbackTrustManager;

		/**
		 * The system trust manager is built on each construction from a TrustManagerFactory
		 * initialised with a null key store, which selects the platform's default CAs.
		 */
		public ChainTrustManager(X509TrustManager fallBackTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
			TrustManagerFactory systemFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			systemFactory.init((KeyStore) null);
			systemTrustManager = SslHelper.getX509TrustManager(systemFactory.getTrustManagers());
			fallbackTrustManager = fallBackTrustManager;
		}

		@Override
		public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {

		}

		@Override
		public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
			try {
				systemTrustManager.checkServerTrusted(chain, authType);
				// System trust manager check success, return
			} catch (CertificateException e) {
				// System trust manager check failed, delegate to fallback one
				fallbackTrustManager.checkServerTrusted(chain, authType);
			} catch (Exception | Error e) {
				// Other throwables from the system check, such as a NullPointerException when no
				// system X509TrustManager was found, also go to the fallback. A
				// CertificateException from the fallback rejects the chain.
				fallbackTrustManager.checkServerTrusted(chain, authType);
			}
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			// An empty array is returned rather than either manager's issuers.
			return new X509Certificate[0];
		}
	}

	/**
	 * Delegates every check to a system trust manager rebuilt on each call, so a chain passes only
	 * if the platform's default CAs accept it.
	 */
	public static class EmptyTrustManager implements X509TrustManager {
		private X509TrustManager defaultTrustManager() throws CertificateException {
			try {
				TrustManagerFactory systemFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				systemFactory.init((KeyStore) null);
				X509TrustManager trustManager = SslHelper.getX509TrustManager(systemFactory.getTrustManagers());
				// A missing system manager or a factory error becomes a CertificateException,
				// which rejects the chain being checked.
				if (trustManager == null) {
					throw new CertificateException("No X509TrustManager available");
				}
				return trustManager;
			} catch (NoSuchAlgorithmException | KeyStoreException e) {
				throw new CertificateException(e);
			}
		}

		@Override
		public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
			defaultTrustManager().checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
			defaultTrustManager().checkServerTrusted(chain, authType);
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			try {
				return defaultTrustManager().getAcceptedIssuers();
			} catch (CertificateException e) {
				// If no system manager can be built, no issuers are reported.
				return new X509Certificate[0];
			}
		}
	}

	/**
	 * Delegates to HttpsURLConnection's default hostname verifier and returns whatever it decides.
	 * As a non-static inner class it needs an SslHelper instance to construct.
	 */
	public class AllowAllHostnameVerifier implements HostnameVerifier {

		@Override
		public boolean verify(String string, SSLSession ssls) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(string, ssls);
		}
	}
}
