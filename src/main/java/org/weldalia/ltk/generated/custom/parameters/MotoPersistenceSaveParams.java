/*
 * Converts the vendor-specific Custom parameter with subtype 350 to and from bits. Its payload is
 * three flags followed by a five-bit reserved block, with no other fields. Both the decoder and
 * the encoder process saveConfiguration, saveTagData, saveTagEventData and then reserved in that
 * order, with the decoder tracking a bit offset, so a change to the order in one method needs the
 * same change in the other. A new object has only its header set, so all three flags must be
 * assigned before encoding.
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

public class MotoPersistenceSaveParams extends Custom
{
   public static final int PARAMETER_SUBTYPE = 350;

   public static final Logger logger = Logger.getLogger(MotoPersistenceSaveParams.class);

   public Bit saveConfiguration;
   public Bit saveTagData;
   public Bit saveTagEventData;
   /**
    * Built with size 5 and final; decoding skips over its bit range instead of filling it, so
    * encoding emits this list as it was built.
    */
   public final BitList reserved = new BitList(5);

   public MotoPersistenceSaveParams()
   {
      this.vendorIdentifier = new UnsignedInteger(161);
      this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
   }

   public MotoPersistenceSaveParams(LLRPBitList buffer)
   {
      this.decodeBinary(buffer);
   }

   public MotoPersistenceSaveParams(Custom p)
   {
      // Obtains p's bits through encodeBinary and parses them as three flags plus reserved bits
      // after the header.
      this.decodeBinary(p.encodeBinary());
   }

   @Override
   public final void decodeBinarySpecific(LLRPBitList buffer)
   {
      // Fields are consumed at increasing bit offsets; the header takes two UnsignedInteger
      // lengths before the first flag.
      int offset = 0;
      this.vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      this.parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      // If UnsignedInteger.length() is 32 and Bit.length() is 1, the flags sit at bits 64, 65 and
      // 66 and the reserved block spans 67 to 71, so the flags and reserved together take eight
      // bits.
      this.saveConfiguration = new Bit(BitListFieldReader.readBit(buffer, (offset)));
      offset += Bit.length();
      this.saveTagData = new Bit(BitListFieldReader.readBit(buffer, (offset)));
      offset += Bit.length();
      this.saveTagEventData = new Bit(BitListFieldReader.readBit(buffer, (offset)));
      offset += Bit.length();
      // Moves past the reserved width without reading it, which keeps the offset aligned with the
      // encoder's layout.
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
      // Each null check only logs; the append right after it still calls encodeBinary on the null
      // field and throws.
      if (this.vendorIdentifier == null)
      {
         MotoPersistenceSaveParams.logger.warn(" vendorIdentifier not set");
      }
      resultBuffer.append(this.vendorIdentifier.encodeBinary());
      if (this.parameterSubtype == null)
      {
         MotoPersistenceSaveParams.logger.warn(" parameterSubtype not set");
      }
      resultBuffer.append(this.parameterSubtype.encodeBinary());
      if (this.saveConfiguration == null)
      {
         MotoPersistenceSaveParams.logger.warn(" saveConfiguration not set");
      }
      resultBuffer.append(this.saveConfiguration.encodeBinary());
      if (this.saveTagData == null)
      {
         MotoPersistenceSaveParams.logger.warn(" saveTagData not set");
      }
      resultBuffer.append(this.saveTagData.encodeBinary());
      if (this.saveTagEventData == null)
      {
         MotoPersistenceSaveParams.logger.warn(" saveTagEventData not set");
      }
      resultBuffer.append(this.saveTagEventData.encodeBinary());
      // Appended unconditionally, because the final field always holds the list created at
      // construction.
      resultBuffer.append(this.reserved.encodeBinary());
      return resultBuffer;
   }

   @Override
   public String getName()
   {
      // A literal that must be updated by hand if the class is renamed.
      return "MotoPersistenceSaveParams";
   }

   public Bit getSaveConfiguration()
   {
      return this.saveConfiguration;
   }

   public Bit getSaveTagData()
   {
      return this.saveTagData;
   }

   public Bit getSaveTagEventData()
   {
      return this.saveTagEventData;
   }

   public void setSaveConfiguration(Bit saveConfiguration)
   {
      this.saveConfiguration = saveConfiguration;
   }

   public void setSaveTagData(Bit saveTagData)
   {
      this.saveTagData = saveTagData;
   }

   public void setSaveTagEventData(Bit saveTagEventData)
   {
      this.saveTagEventData = saveTagEventData;
   }
}
