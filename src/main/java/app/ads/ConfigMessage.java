/*
 * Lite message holding timing and size settings in long and int fields, plus zzc, a bitmask
 * recording which of them were explicitly set. Static setters write a value and raise its bit;
 * clearCacheTimeout lowers bit 0x8 and restores the -1 start value. dispatch answers runtime
 * requests by operation ordinal, returning a flag byte, message info, a new message, a new
 * builder, the shared default, or a lazily created parser. The static block registers
 * DEFAULT_INSTANCE for the class, and newBuilder asks that default instance for a builder.
 */
package app.ads;

public final class ConfigMessage extends LiteMessage implements MessageOrBuilder {
  /**
   * Volatile so the double-checked creation in dispatch case 6 publishes a fully built parser to
   * other threads.
   */
  private static volatile Parser PARSER;
  private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
  /**
   * Bit per field: 0x1 zzd, 0x2 zze, 0x4 zzf, 0x8 zzg, 0x10 zzh, 0x20 zzi, 0x40 zzj, 0x80 zzk,
   * 0x100 zzl, 0x200 zzm, 0x400 zzn, 0x800 zzo, 0x1000 zzp, 0x2000 zzu, 0x4000 zzv, 0x8000 zzw,
   * 0x10000 zzx, 0x20000 zzy, 0x40000 zzz. Example: setLoadTimeout then setCacheTimeout gives 0x9.
   */
  private int zzc;
  /**
   * zzw and zzx start at 0; the other long fields start at -1, which clearCacheTimeout also
   * restores for zzg.
   */
  private long zzw;
  private long zzx;
  private long zzd = -1L;
  private long zze = -1L;
  private long zzf = -1L;
  private long zzg = -1L;
  private long zzh = -1L;
  private long zzi = -1L;
  private int zzj = 1000;
  private long zzk = -1L;
  private long zzl = -1L;
  private long zzm = -1L;
  private int zzn = 1000;
  private long zzo = -1L;
  private long zzp = -1L;
  private long zzu = -1L;
  private long zzv = -1L;
  private long zzy = -1L;
  private long zzz = -1L;
  private long zzA = -1L;
  private long zzB = -1L;

  static {
    LiteMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
  }

  // Dispatches on the ordinal of the requested message operation.
  @Override
  public final Object dispatch(MessageMethod method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ConfigModeVerifier.INSTANCE,
            "",
            "",
            "",
            "",
            ConfigModeVerifier.INSTANCE,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
        };
        return new MessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new ConfigMessage();
      }
      case 4: {
        return new ConfigMessageBuilder(null);
      }
      case 5: return DEFAULT_INSTANCE;
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          // Re-reading PARSER inside the lock lets only the first of two racing threads create the
          // DefaultParser.
          synchronized (ConfigMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultParser();
            }
          }
        }
        return parser;
      }
      default:
        // Ordinals above 6 are not supported.
        throw new UnsupportedOperationException();
    }
  }

  public static ConfigMessageBuilder newBuilder() {
    return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setLoadTimeout(ConfigMessage timer, long val) {
    timer.zzc |= 0x1;
    timer.zzd = val;
  }

  public static void setFetchTimeout(ConfigMessage timer, long val) {
    timer.zzc |= 0x2;
    timer.zze = val;
  }

  public static void setDisplayTimeout(ConfigMessage timer, long val) {
    timer.zzc |= 0x4;
    timer.zzf = val;
  }

  public static void setCacheTimeout(ConfigMessage timer, long val) {
    timer.zzc |= 0x8;
    timer.zzg = val;
  }

  /**
   * Example: with zzc at 0x9 this leaves 0x1, so only zzd still counts as set.
   */
  public static void clearCacheTimeout(ConfigMessage instance) {
    instance.zzc &= ~0x8;
    instance.zzg = -1L;
  }

  public static void setRefreshInterval(ConfigMessage timer, long val) {
    timer.zzc |= 0x10;
    timer.zzh = val;
  }

  public static void setExpiryInterval(ConfigMessage timer, long val) {
    timer.zzc |= 0x20;
    timer.zzi = val;
  }

  public static void setMaxSize(ConfigMessage timer, long val) {
    timer.zzc |= 0x80;
    timer.zzk = val;
  }

  public static void setMinSize(ConfigMessage timer, long val) {
    timer.zzc |= 0x100;
    timer.zzl = val;
  }

  public static void setPollInterval(ConfigMessage timer, long val) {
    timer.zzc |= 0x200;
    timer.zzm = val;
  }

  public static void setStartDelay(ConfigMessage timer, long val) {
    timer.zzc |= 0x800;
    timer.zzo = val;
  }

  public static void setEndDelay(ConfigMessage timer, long val) {
    timer.zzc |= 0x1000;
    timer.zzp = val;
  }

  public static void setReadTimeout(ConfigMessage timer, long val) {
    timer.zzc |= 0x2000;
    timer.zzu = val;
  }

  public static void setWriteTimeout(ConfigMessage timer, long val) {
    timer.zzc |= 0x4000;
    timer.zzv = val;
  }

  public static void setSessionStart(ConfigMessage timer, long val) {
    timer.zzc |= 0x8000;
    timer.zzw = val;
  }

  public static void setSessionEnd(ConfigMessage timer, long val) {
    timer.zzc |= 0x10000;
    timer.zzx = val;
  }

  public static void setConnectTime(ConfigMessage timer, long val) {
    timer.zzc |= 0x20000;
    timer.zzy = val;
  }

  public static void setDisconnectTime(ConfigMessage timer, long val) {
    timer.zzc |= 0x40000;
    timer.zzz = val;
  }

  // Enum-valued field: stored as the given number minus one.
  public static void setBatchSize(ConfigMessage timer, int val) {
    // Example: setBatchSize(m, 3) stores 2 in zzj, replacing the starting 1000, and sets bit 0x40.
    timer.zzj = val - 1;
    timer.zzc |= 0x40;
  }

  // Enum-valued field: stored as the given number minus one.
  public static void setQueueSize(ConfigMessage timer, int val) {
    timer.zzn = val - 1;
    timer.zzc |= 0x400;
  }
}
