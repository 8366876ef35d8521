package com.lanrirex.cip.http;

import com.lanrirex.cip.entity.PaymentRecord;
import com.lanrirex.cip.entity.FeeRecord;
import com.lanrirex.cip.entity.RealTimeEntry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eagerly created singleton; the private constructor means getInstance is the only way to get it.
 */
public class AppConfig {

	private AppConfig(){}; 
	private static final AppConfig instance = new AppConfig();

	public static AppConfig getInstance(){ 
			return instance;
	}
	
	/**
	 * 解析状态码
	 * @param json
	 * @return 如果状态码为1，返回一个JSONObject，包含返回的具体值；否则，返回null
	 * @throws JSONException
	 */
	protected JSONObject parseResponse(String json) throws JSONException
	{
		// Returns the parsed object only when Result is 1. Null or empty input returns null
		// without parsing. Any other Result is logged and gives null.
		JSONObject json0 = null;
		if (json == null) { System.out.println(">>>>>result for json is null!");}
        else
        {
                    if ("".equals(json))
                        System.out.println(">>>>>result for json is \"\"! ");
                    else
                    {
                    	json0 = new JSONObject(json);
                        // getInt throws JSONException if Result is absent or not numeric, and that
                        // propagates to every parser below.
                        long state = json0.getInt("Result"); 
                        switch ((int)state)
                        {
                            // Cases 0 and 2 fall through to the failure log below, which throws
                            // JSONException if Message is missing.
                            case 0:
                            	break;
                            case 1: //json string returned
                                return json0;
                            case 2:
                               System.out.println(">>>>>[service应答数据异常]<<<<<\nInfo>>>>>>>>>>" + json0.getString("Message"));
                               break;
                            default:
                               System.out.println(">>>>>[service应答内容非法]<<<<<\nInfo>>>>>>>>>>" + json0.toString());
                            return null;
                        }
                        System.out.println(">>>>>[service应答数据失败]<<<<<\nInfo>>>>>>>>>>" + json0.getString("Message"));
                    }
        }
		return null;
	}
	
	/**
	 * 解析停车场队列相关信息
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public ArrayList parseLotList(String json) throws JSONException {
		
		//解析JSON文本，获取有意义的字符串
		JSONObject json0 = parseResponse(json);
		// A status other than 1 and an empty List both give null, so callers cannot tell the two
		// apart from the result.
		if(json0==null)
			return null;

		ArrayList resultlist =null;
		resultlist = new ArrayList();
		// List must be a real JSON array here. The other parsers read it as a string and parse
		// that, which accepts either form.
		JSONArray listArray = json0.getJSONArray("List");
		
		for(int i=0; i<listArray.length(); ++i) {
			com.lanrirex.cip.entity.ParkingLotItem lotItem = new com.lanrirex.cip.entity.ParkingLotItem();
			// The cast throws ClassCastException for a non-object element. Each required getString
			// key throws JSONException and aborts the whole list. optString keys give empty
			// strings, and the guarded setters turn those back into defaults.
			JSONObject tempitem = (JSONObject)listArray.get(i);
			lotItem.setLotId(tempitem.getString("lotId"));
			lotItem.setLotName(tempitem.getString("lotName"));
			lotItem.setLotAddr(tempitem.getString("lotAddr"));
            lotItem.setLotCoord(tempitem.getString("lotCoord"));
			lotItem.setLotImage(tempitem.getString("lotImage"));
			lotItem.setWorkTime(tempitem.optString("workTime"));
			lotItem.setIsFree(tempitem.getString("isFree"));
			lotItem.setFeeRule(tempitem.optString("feeRule"));
			lotItem.setCount(tempitem.optString("count"));
            lotItem.setTotal(tempitem.optString("total"));
            lotItem.setFuncFlag(tempitem.optString("funcFlag"));

			resultlist.add(lotItem);
		}
		
		if(resultlist == null || resultlist.size() == 0)
			return null;
		
		return resultlist;
	}
	
	/**
	 * Returns Key, carPlatuNum and userNo in that order, each empty when absent. Returns null
	 * unless Result is 1.
	 */
	public String[] parseKeyInfo(String json) throws JSONException {
		
		//解析JSON文本，获取有意义的字符串
		JSONObject json0 = parseResponse(json);
		if(json0!=null)
			return new String[] {json0.optString("Key"), json0.optString("carPlatuNum"), json0.optString("userNo")};

		return null;
	}
	
	public ArrayList parseCarList(String json) throws JSONException {

		//解析JSON文本，获取有意义的字符串
		JSONObject json0 = parseResponse(json);
		if(json0!=null) {

			
			ArrayList resultlist = new ArrayList();
			// getString turns an array value into its JSON text, so this works whether the server
			// sends an array or a string holding one.
			JSONArray listArray = new JSONArray(json0.getString("List"));

			for(int i=0; i<listArray.length(); ++i) {
				com.lanrirex.cip.entity.ParkingRecord car = new com.lanrirex.cip.entity.ParkingRecord();
				JSONObject tempitem = (JSONObject)listArray.get(i);
				car.setCarPlateNum(tempitem.getString("carPlateNum"));
				car.setCarImage(tempitem.getString("carImage"));
				car.setLotName(tempitem.getString("lotName"));
				// Area and Addr are capitalised here, unlike parkNo; JSON keys are case-sensitive.
				car.setArea(tempitem.getString("Area"));
				car.setAddr(tempitem.getString("Addr"));
				car.setParkNo(tempitem.getString("parkNo"));
				car.setComeTime(tempitem.getString("comeTime"));
				car.setType(tempitem.optString("type"));
				resultlist.add(car);
			}

			if(resultlist == null || resultlist.size() == 0)
				return null;
			return resultlist;
		}
		
		return null;
	}
	
	public FeeRecord parseFeeDetail(String json) throws JSONException
	{
		//解析JSON文本，获取有意义的字符串
		JSONObject json0 = parseResponse(json);
		if(json0!=null)
		{
			JSONArray listArray = new JSONArray(json0.getString("List"));
			// Only the first element is used; an empty List throws JSONException.
			JSONObject tempitem = (JSONObject)listArray.get(0);
			FeeRecord feeobj = new FeeRecord();
			feeobj.setFeeId(tempitem.getString("feeId"));
			feeobj.setCarPlateNum(tempitem.getString("carPlateNum"));
			feeobj.setInCarTime(tempitem.getString("inCarTime"));
			feeobj.setLotName(tempitem.optString("lotName"));
			feeobj.setTotalMoney(tempitem.getString("totalMoney"));
			feeobj.setCarImage(tempitem.getString("carImage"));
			feeobj.setArea(tempitem.optString("area"));
			feeobj.setParkNo(tempitem.optString("parkNo"));
			feeobj.setTotalTime(tempitem.optString("totalTime"));
			feeobj.setAliCode(tempitem.optString("aliCode"));
			return feeobj;
		}
		return null;
	}
	
	public boolean isSuccess(String json) throws JSONException
	{
		//解析JSON文本，获取有意义的字符串
		JSONObject json0 = parseResponse(json);
		
		// True only for Result 1. Malformed text or a missing Result still throws JSONException.
		return json0 != null;
	}
	
	public ArrayList parseCarAreaList(String json) throws JSONException
	{

		//解析JSON文本，获取有意义的字符串
		JSONObject json0 = parseResponse(json);
		if(json0!=null)
		{
			ArrayList resultlist = new ArrayList();
			JSONArray listArray = new JSONArray(json0.getString("List"));

			for(int i=0; i<listArray.length(); ++i) {
				com.lanrirex.cip.entity.ParkingRecord car = new com.lanrirex.cip.entity.ParkingRecord();
				JSONObject tempitem = (JSONObject)listArray.get(i);
				// Only location keys are read; the other ParkingRecord fields stay null.
				car.setArea(tempitem.getString("Area"));
				car.setAddr(tempitem.getString("Addr"));
				car.setParkNo(tempitem.getString("parkNo"));

				resultlist.add(car);
			}

			if(resultlist == null || resultlist.size() == 0)
				return null;
			return resultlist;
		}
		
		return null;
	}
	
	public ArrayList parsePaymentList(String json) throws JSONException {
		JSONObject jsResult = parseResponse(json);
		if(jsResult != null) {
			ArrayList obResult = new ArrayList();
			JSONArray jsArray = new JSONArray(jsResult.getString("List"));
			
			for(int i=0; i<jsArray.length(); ++i)
			{
				PaymentRecord record = new PaymentRecord();
				// getJSONObject throws JSONException for a non-object element, where the casts in
				// other parsers throw ClassCastException.
				JSONObject jsItem = jsArray.getJSONObject(i);
				
				record.setCarPlateNum(jsItem.getString("carPlateNum"));
				record.setInCarTime(jsItem.getString("inCarTime"));
				record.setPaidTime(jsItem.getString("paidTime"));
				record.setLotName(jsItem.getString("lotName"));
				record.setTotalMoney(jsItem.getString("totalMoney"));
				record.setFeeId(jsItem.getString("feeId"));
				record.setOrderNo(jsItem.getString("orderNo"));
				
				obResult.add(record);
			}
			if(obResult == null || obResult.size() == 0) {
				return null;
			}
			return obResult;
		}
		return null;
	}
	
	public ArrayList parseBusinessList(String json) throws JSONException {

		//解析JSON文本，获取有意义的字符串
		JSONObject json0 = parseResponse(json);
		if(json0!=null)
		{
			ArrayList resultlist = new ArrayList();
			JSONArray listArray = new JSONArray(json0.getString("List"));

			for(int i=0; i<listArray.length(); ++i) {
				com.lanrirex.cip.entity.ParkingLot business = new com.lanrirex.cip.entity.ParkingLot();
				JSONObject jsItem = listArray.getJSONObject(i);

				business.setBusinessName(jsItem.getString("businessName"));
				business.setOrderFlag(jsItem.getString("orderFlag"));

				resultlist.add(business);
			}

			if(resultlist == null || resultlist.size() == 0) {
				return null;
			}
			return resultlist;
		}
		return null;
	}
	
	public com.lanrirex.cip.entity.MapInfo parseMapInfo(String json) throws JSONException {

		//解析JSON文本，获取有意义的字符串
		JSONObject jsResult = parseResponse(json);
		if(jsResult != null) {
			com.lanrirex.cip.entity.MapInfo mapResult = new com.lanrirex.cip.entity.MapInfo();
			// NodeImage, ListNode and ListMap are all required; a missing one throws
			// JSONException.
			mapResult.setNodeImage(jsResult.getString("NodeImage"));
			
			JSONArray nodeArray = jsResult.getJSONArray("ListNode");
			// getNodes creates the list if needed, so setNodes below just stores the same list
			// again.
			ArrayList nodeList = mapResult.getNodes();
			for(int i=0; i<nodeArray.length(); ++i) {
				JSONObject jsNodeItem = nodeArray.getJSONObject(i);
				com.lanrirex.cip.entity.MapNode tempNode = mapResult.createNode();
				
				tempNode.imgX = jsNodeItem.getString("ImgX");
				tempNode.imgY = jsNodeItem.getString("ImgY");
				tempNode.useType = jsNodeItem.getString("useType");
				tempNode.warnType = jsNodeItem.getString("warnType");
				
				nodeList.add(tempNode);
			}
			mapResult.setNodes(nodeList);
			
			JSONArray mapArray = jsResult.getJSONArray("ListMap");
			ArrayList mapList = mapResult.getMaps();
			for(int i=0; i<mapArray.length(); ++i) {
				JSONObject jsMapItem = mapArray.getJSONObject(i);
				RealTimeEntry tempMap = mapResult.createMap();
				
				tempMap.mapName = jsMapItem.getString("MapName");
				tempMap.count = jsMapItem.getString("Count");

				mapList.add(tempMap);
			}
			mapResult.setMaps(mapList);

			// Empty node or map arrays give empty lists, not null, unlike the list parsers above.
			return mapResult;
		}

		return null;
	}
}
