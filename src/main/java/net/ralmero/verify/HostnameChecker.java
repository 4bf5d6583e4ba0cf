/*
 * Checks a TLS peer's hostname against the subject alternative names of its leaf certificate; the
 * common name is never consulted. IP literals are compared case-insensitively with IP-address
 * entries (type 7). Other hosts are lower-cased and matched against DNS entries (type 2), allowing
 * one left-most "*." wildcard that covers exactly one label. verify reports any SSLException, such
 * as an unverified peer, as a mismatch.
 */
package net.ralmero.verify;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

/**
 * HostnameVerifier that matches the host against the subject alternative names of the certificate.
 */
public final class HostnameChecker implements HostnameVerifier {
  /**
   * Holds no state, so the single instance can be shared.
   */
  public static final HostnameChecker INSTANCE = new HostnameChecker();

  private static final int ALT_DNS_NAME = 2;
  private static final int ALT_IPA_NAME = 7;

  /**
   * IP-address names come before DNS names in the combined list.
   */
  public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
    List<String> altIpaNames = getSubjectAltNamesOfType(certificate, ALT_IPA_NAME);
    List<String> altDnsNames = getSubjectAltNamesOfType(certificate, ALT_DNS_NAME);
    List<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
    result.addAll(altIpaNames);
    result.addAll(altDnsNames);
    return result;
  }

  /**
   * Each alternative name is a list of [type, value]. Entries shorter than two, with a null or
   * different type, or with a null value are skipped. A missing extension or a parse error yields
   * an empty list.
   */
  @SuppressWarnings("unchecked")
  public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<>();

    try {
      Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }

      for (List<?> subjectAltName : subjectAltNames) {
        if (subjectAltName == null || subjectAltName.size() < 2) {
          continue;
        }

        Integer altNameType = (Integer) subjectAltName.get(0);
        if (altNameType == null || altNameType != type) {
          continue;
        }

        String altName = (String) subjectAltName.get(1);
        if (altName != null) {
          result.add(altName);
        }
      }

      return result;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }

  public boolean verifyHostname(String hostname, X509Certificate certificate) {
    if (Util.verifyAsIpAddress(hostname)) {
      for (String altName : getSubjectAltNamesOfType(certificate, ALT_IPA_NAME)) {
          if (hostname.equalsIgnoreCase(altName)) {
            return true;
          }
      }
    } else {
      hostname = hostname.toLowerCase(Locale.US);
      for (String altName : getSubjectAltNamesOfType(certificate, ALT_DNS_NAME)) {
        if (verifyHostname(hostname, altName)) {
          return true;
        }
      }
    }

    return false;
  }

  private static boolean verifyHostname(String host, String subjectAltName) {
    final boolean result;
    if (host != null && host.length() != 0 && !host.startsWith(".") && !host.endsWith("..")
        && subjectAltName != null && subjectAltName.length() != 0 && !subjectAltName.startsWith(".")
        && !subjectAltName.endsWith("..")) {
      if (!host.endsWith(".")) {
        host += '.';
      }

      if (!subjectAltName.endsWith(".")) {
        subjectAltName += '.';
      }

      subjectAltName = subjectAltName.toLowerCase(Locale.US);
      if (!subjectAltName.contains("*")) {
        result = host.equals(subjectAltName);
      } else if (subjectAltName.startsWith("*.") && subjectAltName.indexOf('*', 1) == -1 && host.length() >= subjectAltName.length() && !"*.".equals(subjectAltName)) {
        String suffix = subjectAltName.substring(1);
        if (!host.endsWith(suffix)) {
          result = false;
        } else {
          int suffixStartIndexInHost = host.length() - suffix.length();
          if (suffixStartIndexInHost > 0 && host.lastIndexOf('.', suffixStartIndexInHost - 1) != -1) {
            result = false;
          } else {
            result = true;
          }
        }
      } else {
        result = false;
      }
    } else {
      result = false;
    }

    return result;
  }

  @Override
  public boolean verify(String hostname, SSLSession session) {
    try {
      // Only the leaf certificate, the first in the peer chain, is checked.
      X509Certificate hostCertificate = (X509Certificate) session.getPeerCertificates()[0];
      return verifyHostname(hostname, hostCertificate);
    } catch (SSLException e) {
      return false;
    }
  }
}
