/*
 * Converts the vendor-specific Custom parameter with subtype 300 to and from bits. Its payload is
 * a version number, three capability flags and a five-bit reserved block. decodeBinarySpecific
 * walks the buffer with a bit offset, and encodeBinarySpecific appends the fields in the same
 * order: version, canSaveConfiguration, canSaveTags, canSaveEvents, then reserved. That order
 * differs from the declaration order below. The reserved block is never read from input: decoding
 * steps over it, and encoding writes this object's own final BitList.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoPersistenceCapabilities extends Custom
{
   public static final int PARAMETER_SUBTYPE = 300;

   public static final Logger logger = Logger.getLogger(MotoPersistenceCapabilities.class);

   public Bit canSaveConfiguration;
   /**
    * On the wire this flag comes after canSaveTags, even though it is declared before it.
    */
   public Bit canSaveEvents;
   public Bit canSaveTags;
   /**
    * Created once with size 5 and never assigned from decoded input, so the reserved slot in the
    * encoding comes from this list and not from any received bits.
    */
   public final BitList reserved = new BitList(5);
   /**
    * Placed directly after the header on the wire, ahead of the three flags.
    */
   public UnsignedInteger version;

   public MotoPersistenceCapabilities()
   {
      this.vendorIdentifier = new UnsignedInteger(161);
      this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
   }

   public MotoPersistenceCapabilities(LLRPBitList buffer)
   {
      this.decodeBinary(buffer);
   }

   public MotoPersistenceCapabilities(Custom p)
   {
      // Re-decodes p's encoded bits with this class's layout, so p's payload must be a version
      // integer followed by the flags and reserved bits.
      this.decodeBinary(p.encodeBinary());
   }

   @Override
   public final void decodeBinarySpecific(LLRPBitList buffer)
   {
      int offset = 0;
      this.vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      this.parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      // If UnsignedInteger.length() is 32 and Bit.length() is 1, version spans bits 64 to 95 and
      // the flags sit at bits 96, 97 and 98, leaving 99 to 103 for the five reserved bits.
      this.version = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      this.canSaveConfiguration = new Bit(BitListFieldReader.readBit(buffer, (offset)));
      offset += Bit.length();
      this.canSaveTags = new Bit(BitListFieldReader.readBit(buffer, (offset)));
      offset += Bit.length();
      this.canSaveEvents = new Bit(BitListFieldReader.readBit(buffer, (offset)));
      offset += Bit.length();
      // Only advances past the reserved width without reading it, so whatever the sender put there
      // is discarded.
      offset += this.reserved.length();
   }

   public static Integer length()
   {
      return 0;
   }

   @Override
   public LLRPBitList encodeBinarySpecific()
   {
      LLRPBitList resultBuffer = new LLRPBitList();
      // The warnings do not prevent the dereference that follows, so a null version or flag makes
      // encoding throw a NullPointerException.
      if (this.vendorIdentifier == null)
      {
         MotoPersistenceCapabilities.logger.warn(" vendorIdentifier not set");
      }
      resultBuffer.append(this.vendorIdentifier.encodeBinary());
      if (this.parameterSubtype == null)
      {
         MotoPersistenceCapabilities.logger.warn(" parameterSubtype not set");
      }
      resultBuffer.append(this.parameterSubtype.encodeBinary());
      if (this.version == null)
      {
         MotoPersistenceCapabilities.logger.warn(" version not set");
      }
      resultBuffer.append(this.version.encodeBinary());
      if (this.canSaveConfiguration == null)
      {
         MotoPersistenceCapabilities.logger.warn(" canSaveConfiguration not set");
      }
      resultBuffer.append(this.canSaveConfiguration.encodeBinary());
      if (this.canSaveTags == null)
      {
         MotoPersistenceCapabilities.logger.warn(" canSaveTags not set");
      }
      resultBuffer.append(this.canSaveTags.encodeBinary());
      if (this.canSaveEvents == null)
      {
         MotoPersistenceCapabilities.logger.warn(" canSaveEvents not set");
      }
      resultBuffer.append(this.canSaveEvents.encodeBinary());
      // Needs no null check because the field is final and initialised at construction.
      resultBuffer.append(this.reserved.encodeBinary());
      return resultBuffer;
   }

   public Bit getCanSaveConfiguration()
   {
      return this.canSaveConfiguration;
   }

   public Bit getCanSaveEvents()
   {
      return this.canSaveEvents;
   }

   public Bit getCanSaveTags()
   {
      return this.canSaveTags;
   }

   @Override
   public String getName()
   {
      // Returns a constant that has to match the class name by hand.
      return "MotoPersistenceCapabilities";
   }

   public UnsignedInteger getVersion()
   {
      return this.version;
   }

   public void setCanSaveConfiguration(Bit canSaveConfiguration)
   {
      this.canSaveConfiguration = canSaveConfiguration;
   }

   public void setCanSaveEvents(Bit canSaveEvents)
   {
      this.canSaveEvents = canSaveEvents;
   }

   public void setCanSaveTags(Bit canSaveTags)
   {
      this.canSaveTags = canSaveTags;
   }

   public void setVersion(UnsignedInteger version)
   {
      this.version = version;
   }
}
