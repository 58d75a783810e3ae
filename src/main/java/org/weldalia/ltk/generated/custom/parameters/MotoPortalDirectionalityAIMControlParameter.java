/*
 * Converts the vendor-specific Custom parameter with subtype 506 to and from bits. After the
 * vendor identifier and subtype header it carries a single unsigned confidenceThreshold. It also
 * implements ModeControlParameter, so it can be used wherever that interface type is expected. The
 * no-argument constructor sets only the header, so confidenceThreshold must be assigned before
 * encoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.interfaces.ModeControlParameter;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoPortalDirectionalityAIMControlParameter extends Custom implements ModeControlParameter
{
   public static final int PARAMETER_SUBTYPE = 506;

   public static final Logger logger = Logger.getLogger(MotoPortalDirectionalityAIMControlParameter.class);

   /**
    * The only payload field; it follows the two header integers directly on the wire.
    */
   public UnsignedInteger confidenceThreshold;

   public MotoPortalDirectionalityAIMControlParameter()
   {
      this.vendorIdentifier = new UnsignedInteger(161);
      this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
   }

   public MotoPortalDirectionalityAIMControlParameter(LLRPBitList buffer)
   {
      this.decodeBinary(buffer);
   }

   /**
    * Encodes p and decodes those bits here, so p must carry one UnsignedInteger after its header.
    */
   public MotoPortalDirectionalityAIMControlParameter(Custom p)
   {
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
      // If UnsignedInteger.length() is 32, the threshold is read from bits 64 to 95, and nothing
      // after it is consumed.
      this.confidenceThreshold = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
   }

   public static Integer length()
   {
      return 0;
   }

   @Override
   public LLRPBitList encodeBinarySpecific()
   {
      LLRPBitList resultBuffer = new LLRPBitList();
      // A null header or threshold is logged, then dereferenced by the following append, so
      // encoding throws rather than writing a partial buffer.
      if (this.vendorIdentifier == null)
      {
         MotoPortalDirectionalityAIMControlParameter.logger.warn(" vendorIdentifier not set");
      }
      resultBuffer.append(this.vendorIdentifier.encodeBinary());
      if (this.parameterSubtype == null)
      {
         MotoPortalDirectionalityAIMControlParameter.logger.warn(" parameterSubtype not set");
      }
      resultBuffer.append(this.parameterSubtype.encodeBinary());
      if (this.confidenceThreshold == null)
      {
         MotoPortalDirectionalityAIMControlParameter.logger.warn(" confidenceThreshold not set");
      }
      resultBuffer.append(this.confidenceThreshold.encodeBinary());
      return resultBuffer;
   }

   public UnsignedInteger getConfidenceThreshold()
   {
      return this.confidenceThreshold;
   }

   @Override
   public String getName()
   {
      // A fixed string equal to the class's simple name, not computed from it.
      return "MotoPortalDirectionalityAIMControlParameter";
   }

   public void setConfidenceThreshold(UnsignedInteger confidenceThreshold)
   {
      this.confidenceThreshold = confidenceThreshold;
   }
}
