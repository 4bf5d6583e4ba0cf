/*
 * Rebuilds a peer's certificate chain for OkHttp, starting from the first presented certificate
 * and appending one issuer per step. Each step first asks TrustRootIndex for a trusted certificate
 * that signed the current last entry. If none is found, it searches the remaining presented
 * certificates for a signer and uses it once. The walk ends at a trusted self-signed root. It also
 * ends when no signer is found, returning only if a trusted certificate was already added and
 * throwing otherwise. Walks longer than nine steps throw. Equality and hash code depend only on
 * trustIndex.
 */
package net.ralmero.verify;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

/** CertificateChainCleaner implementation that uses TrustRootIndex. */
public final class CertChainCleaner extends CertificateChainCleaner {
  public final TrustRootIndex trustIndex;

  public CertChainCleaner(TrustRootIndex trustIndex) {
    this.trustIndex = trustIndex;
  }

  @Override
  public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
    Deque<Certificate> queue = new ArrayDeque<>(chain);
    List<Certificate> result = new ArrayList<>();
    // The first certificate is the leaf. An empty chain makes removeFirst throw
    // NoSuchElementException.
    result.add(queue.removeFirst());
    boolean signedByKnownRoot = false;
    followIssuerChain:
    for (int c = 0; c < 9; c++) {
      X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

      X509Certificate trustedCert = trustIndex.findByIssuerAndSignature(toVerify);
      if (trustedCert != null) {
        // A trusted leaf at the first step is not appended twice.
        if (result.size() > 1 || !toVerify.equals(trustedCert)) {
          result.add(trustedCert);
        }

        if (isSignedBy(trustedCert, trustedCert)) {
          return result; // The self-signed cert is a root CA. Done.
        }
        signedByKnownRoot = true;
        // A trusted intermediate is not a stopping point; the loop goes on to find its own issuer.
        continue;
      }

      // A matching presented certificate is removed from the queue, so each one is appended at
      // most once.
      for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
        X509Certificate signingCert = (X509Certificate) i.next();
        if (isSignedBy(toVerify, signingCert)) {
          i.remove();
          result.add(signingCert); // The signing certificate is either a root or intermediate.
          continue followIssuerChain;
        }
      }

      // Having no further signer is acceptable only after some trusted certificate was reached
      // earlier.
      if (signedByKnownRoot) {
        return result;
      }
      throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
    }

    throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
  }

  /** Returns true if [.issuer] signed [.subject]. */
  public final boolean isSignedBy(X509Certificate subject, X509Certificate issuer) {
    // Issuer and subject names must match before the signature check. Any verification exception
    // is treated as not signed.
    if (subject.getIssuerDN().equals(issuer.getSubjectDN())) {
      try {
        subject.verify(issuer.getPublicKey());
        return true;
      } catch (GeneralSecurityException ignored) {
      }
    }
    return false;
  }

  /**
   * Two cleaners are equal when their trust indexes are equal.
   */
  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof CertChainCleaner && ((CertChainCleaner) other).trustIndex.equals(trustIndex);
  }

  @Override public int hashCode() {
    return trustIndex.hashCode();
  }
}
