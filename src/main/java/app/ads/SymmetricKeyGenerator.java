/*
 * Creates a key from proto key parameters. It finds the key manager for the template's type URL
 * and refuses if the registry disallows new keys for that URL. Otherwise it generates key data
 * from the template value and wraps the result in a LegacyKey with the template's output prefix
 * type and the requested id.
 */
package app.ads;

import java.security.GeneralSecurityException;

/** Creates keys for legacy proto key parameters through the key manager registry. */
public final class SymmetricKeyGenerator implements KeyCreator {

  @Override
  public CryptoKey createKey(KeyParameters format, Integer idRequirement)
      throws GeneralSecurityException {
    ProtoKeyParameters protoFormat = (ProtoKeyParameters) format;
    KeyCreator factory = KeyCreators.legacyCreator;
    KeyTemplateProto p = protoFormat.serialization.template;
    KeyManagerRegistry immutableRegistry = KeyManagerRegistry.instance;
    KeyManager function = immutableRegistry.getKeyManager(p.getTypeUrl());
    String objecttypeurl = p.getTypeUrl();
    // This check runs before any key data is generated, so a disallowed type URL fails without
    // calling the manager.
    if (!((Boolean)  immutableRegistry.newKeyAllowed.get(objecttypeurl)).booleanValue()) {
      throw new GeneralSecurityException("Creating new keys is not allowed.");
    }
    KeyDataProto newKeyData = function.newKeyData(p.getValue());
    // The type URL, value and key material type come from the generated key data, while the output
    // prefix type comes from the template.
    ProtoKeySerialization parameters = ProtoKeySerialization.create(newKeyData.getTypeUrl(),
        newKeyData.getValue(),
        newKeyData.getKeyMaterialType(),
        p.getOutputPrefixType(),
        idRequirement);
    return new LegacyKey(parameters, androidx.activity.w_2.d);
  }
}
