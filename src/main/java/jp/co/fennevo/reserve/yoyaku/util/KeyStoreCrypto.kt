/*
 * Encrypts and decrypts short strings with an RSA key pair kept in the Android KeyStore. It uses
 * this to keep a login ID and password as Base64 text in private SharedPreferences. encrypt
 * creates the pair for an alias on first use and encrypts with the certificate's public key, while
 * decrypt needs the alias to exist already. saveCredentials must run before loadCredentials can
 * return anything, and both choose the same aliases.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import timber.log.Timber
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

object KeyStoreCrypto {

    private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
    private const val RSA_ALGORITHM = "RSA"
    private const val CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /**
     * The certificate is valid from now for 100 years, every alias gets the same serial number,
     * and the subject is CN= followed by the alias.
     */
    fun createKeyPairSpec(context: Context, alias: String): KeyPairGeneratorSpec {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.YEAR, 100)

        return KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSubject(X500Principal(String.format("CN=%s", alias)))
            .setSerialNumber(BigInteger.valueOf(1000000))
            .setStartDate(start.time)
            .setEndDate(end.time)
            .build()
    }

    /**
     * Returns null when the alias has no key, but an empty string when any step throws, such as
     * bad Base64 or data that the key cannot decrypt.
     */
    fun decrypt(alias: String, encryptedText: String): String? {
        return try {
            val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply {
                load(null)
            }

            if (keyStore.containsAlias(alias)) {
                val key = keyStore.getKey(alias, null)
                val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
                    init(Cipher.DECRYPT_MODE, key)
                }
                val decrypted = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT))
                String(decrypted)
            } else {
                null
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun encrypt(context: Context, alias: String, plainText: String): String {
        return try {
            val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply {
                load(null)
            }

            // Keys are generated only on the first call for an alias. Later calls reuse the stored
            // pair, so data encrypted earlier can still be decrypted.
            if (!keyStore.containsAlias(alias)) {
                val keyPairGenerator = KeyPairGenerator.getInstance(RSA_ALGORITHM, KEYSTORE_PROVIDER).apply {
                    initialize(createKeyPairSpec(context, alias))
                }
                keyPairGenerator.generateKeyPair()
            }

            val key = keyStore.getCertificate(alias).publicKey
            val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
                init(Cipher.ENCRYPT_MODE, key)
            }
            val encrypted = cipher.doFinal(plainText.toByteArray())
            Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (e: Exception) {
            // On failure the empty string is returned, and saveCredentials stores it unchanged.
            Timber.e(e)
            ""
        }
    }

    fun loadCredentials(context: Context): List<String> {
        var id = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            .getString("encrypted_id", "")
        var pass = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            .getString("encrypted_pass", "")
        // Missing entries default to an empty string, so an absent or blank ID or password returns
        // an empty list before the KeyStore is touched.
        if (id!!.isEmpty() || pass!!.isEmpty()) return emptyList()

        var idAlias = "gdo_login_id"
        var passAlias = "gdo_login_pass"
        // Test environment builds use separate key aliases
        if ("envReal" == "envTest") {
            idAlias += "_debug"
            passAlias += "_debug"
        }
        val decryptId = decrypt(idAlias, id!!)
        val decryptPass = decrypt(passAlias, pass!!)
        // The list holds exactly the ID and then the password. It is empty if either decrypt gave
        // null or an empty string.
        return if (decryptId?.isNotEmpty() == true && decryptPass?.isNotEmpty() == true) {
            listOf(decryptId!!, decryptPass!!)
        } else {
            emptyList()
        }
    }

    fun saveCredentials(context: Context, result: String) {
        var idAlias = "gdo_login_id"
        var passAlias = "gdo_login_pass"
        // Test environment builds use separate key aliases
        if ("envReal" == "envTest") {
            idAlias += "_debug"
            passAlias += "_debug"
        }
        // The first part becomes the ID and the second the password. Input that yields fewer than
        // two parts makes id[1] throw.
        val id = result.split("\\t")
        val encryptedId = encrypt(context, idAlias, id[0])
        val encryptedPass = encrypt(context, passAlias, id[1])
        context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
            .edit().apply {
                putString("encrypted_id", encryptedId).apply()
                putString("encrypted_pass", encryptedPass).apply()
                commit()
            }
    }
}
