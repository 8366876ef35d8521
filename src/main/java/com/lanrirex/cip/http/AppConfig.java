/*
 * Turns the service's JSON replies into entity objects. Every parse method first calls
 * parseResponse, which hands back the reply only when its Result field is 1 and otherwise logs and
 * gives null; the method then reads the List array, or for maps the node and map arrays, into new
 * entity objects. Keys read with getString are required and throw JSONException when absent, while
 * optString keys give "". The five list parsers return null both on failure and for an empty List.
 */
package com.lanrirex.cip.http;

import com.lanrirex.cip.entity.PaymentRecord;
import com.lanrirex.cip.entity.FeeRecord;
import com.lanrirex.cip.entity.RealTimeEntry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {

	private AppConfig(){}; 
	/**
	 * Built eagerly when the class loads; the private constructor keeps it the only instance, and
	 * it holds no fields.
	 */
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
		JSONObject response = null;
		// A null or empty reply is only logged and yields null, without reaching the JSON parser.
		if (json == null) { System.out.println(">>>>>result for json is null!");}
        else
        {
                    if ("".equals(json))
                        System.out.println(">>>>>result for json is \"\"! ");
                    else
                    {
                    	// Malformed JSON, or a Result that is missing or not a number, throws
                    	// JSONException to the caller.
                    	response = new JSONObject(json);
                        long state = response.getInt("Result"); 
                        // Example: Result 1 returns the reply; 0 breaks and 2 logs its Message,
                        // and both then reach the failure log below; any other value logs the raw
                        // reply and returns null.
                        switch ((int)state)
                        {
                            case 0:
                            	break;
                            case 1: //json string returned
                                return response;
                            // Code 2 prints Message here and again below, so Message must exist
                            // for codes 0 and 2 or getString throws.
                            case 2:
                               System.out.println(">>>>>[service应答数据异常]<<<<<\nInfo>>>>>>>>>>" + response.getString("Message"));
                               break;
                            default:
                               System.out.println(">>>>>[service应答内容非法]<<<<<\nInfo>>>>>>>>>>" + response.toString());
                            return null;
                        }
                        System.out.println(">>>>>[service应答数据失败]<<<<<\nInfo>>>>>>>>>>" + response.getString("Message"));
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
		JSONObject response = parseResponse(json);
		if(response==null)
			return null;

		ArrayList resultlist =null;
		resultlist = new ArrayList();
		// Here List is read directly as an array, while the other parsers read it with getString
		// and parse that text again.
		JSONArray listArray = response.getJSONArray("List");
		
		for(int i=0; i<listArray.length(); ++i) {
			com.lanrirex.cip.entity.ParkingLotItem lotItem = new com.lanrirex.cip.entity.ParkingLotItem();
			JSONObject item = (JSONObject)listArray.get(i);
			// lotId, lotName, lotAddr, lotCoord, lotImage and isFree are required; the optString
			// keys give "" when absent, and the guarded setters then keep the defaults of
			// workTime, count and total.
			lotItem.setLotId(item.getString("lotId"));
			lotItem.setLotName(item.getString("lotName"));
			lotItem.setLotAddr(item.getString("lotAddr"));
            lotItem.setLotCoord(item.getString("lotCoord"));
			lotItem.setLotImage(item.getString("lotImage"));
			lotItem.setWorkTime(item.optString("workTime"));
			lotItem.setIsFree(item.getString("isFree"));
			lotItem.setFeeRule(item.optString("feeRule"));
			lotItem.setCount(item.optString("count"));
            lotItem.setTotal(item.optString("total"));
            lotItem.setFuncFlag(item.optString("funcFlag"));

			resultlist.add(lotItem);
		}
		
		// An empty List gives null, so callers cannot tell it from a failed reply by the return
		// value alone.
		if(resultlist == null || resultlist.size() == 0)
			return null;
		
		return resultlist;
	}
	
	/**
	 * Returns three strings in fixed order, the Key, carPlatuNum and userNo values, each "" when
	 * absent, or null when the reply failed.
	 */
	public String[] parseKeyInfo(String json) throws JSONException {
		
		//解析JSON文本，获取有意义的字符串
		JSONObject response = parseResponse(json);
		if(response!=null)
			return new String[] {response.optString("Key"), response.optString("carPlatuNum"), response.optString("userNo")};

		return null;
	}
	
	public ArrayList parseCarList(String json) throws JSONException {

		//解析JSON文本，获取有意义的字符串
		JSONObject response = parseResponse(json);
		if(response!=null) {

			
			ArrayList resultlist = new ArrayList();
			JSONArray listArray = new JSONArray(response.getString("List"));

			for(int i=0; i<listArray.length(); ++i) {
				com.lanrirex.cip.entity.ParkingRecord car = new com.lanrirex.cip.entity.ParkingRecord();
				JSONObject item = (JSONObject)listArray.get(i);
				// Every key but type is required, with Area and Addr capitalised; a missing type
				// ends up as "".
				car.setCarPlateNum(item.getString("carPlateNum"));
				car.setCarImage(item.getString("carImage"));
				car.setLotName(item.getString("lotName"));
				car.setArea(item.getString("Area"));
				car.setAddr(item.getString("Addr"));
				car.setParkNo(item.getString("parkNo"));
				car.setComeTime(item.getString("comeTime"));
				car.setType(item.optString("type"));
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
		JSONObject response = parseResponse(json);
		if(response!=null)
		{
			JSONArray listArray = new JSONArray(response.getString("List"));
			// Only the first List entry is read, and an empty List makes get(0) throw
			// JSONException.
			JSONObject item = (JSONObject)listArray.get(0);
			FeeRecord fee = new FeeRecord();
			// feeId, carPlateNum, inCarTime, totalMoney and carImage are required; the rest are
			// optional, so a missing aliCode arrives as "".
			fee.setFeeId(item.getString("feeId"));
			fee.setCarPlateNum(item.getString("carPlateNum"));
			fee.setInCarTime(item.getString("inCarTime"));
			fee.setLotName(item.optString("lotName"));
			fee.setTotalMoney(item.getString("totalMoney"));
			fee.setCarImage(item.getString("carImage"));
			fee.setArea(item.optString("area"));
			fee.setParkNo(item.optString("parkNo"));
			fee.setTotalTime(item.optString("totalTime"));
			fee.setAliCode(item.optString("aliCode"));
			return fee;
		}
		return null;
	}
	
	/**
	 * True exactly when parseResponse accepts the reply, that is Result 1; null, empty and other
	 * codes give false, while malformed JSON still throws.
	 */
	public boolean isSuccess(String json) throws JSONException
	{
		//解析JSON文本，获取有意义的字符串
		JSONObject response = parseResponse(json);
		
		return response != null;
	}
	
	public ArrayList parseCarAreaList(String json) throws JSONException
	{

		//解析JSON文本，获取有意义的字符串
		JSONObject response = parseResponse(json);
		if(response!=null)
		{
			ArrayList resultlist = new ArrayList();
			JSONArray listArray = new JSONArray(response.getString("List"));

			for(int i=0; i<listArray.length(); ++i) {
				com.lanrirex.cip.entity.ParkingRecord car = new com.lanrirex.cip.entity.ParkingRecord();
				JSONObject item = (JSONObject)listArray.get(i);
				// Only area, addr and parkNo are filled, from the required Area, Addr and parkNo
				// keys; the rest of each record stays null.
				car.setArea(item.getString("Area"));
				car.setAddr(item.getString("Addr"));
				car.setParkNo(item.getString("parkNo"));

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
				// getJSONObject throws JSONException for an entry that is not an object, and all
				// seven keys below are required.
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
		JSONObject response = parseResponse(json);
		if(response!=null)
		{
			ArrayList resultlist = new ArrayList();
			JSONArray listArray = new JSONArray(response.getString("List"));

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
		// NodeImage, ListNode and ListMap are required; unlike the list parsers, a MapInfo is
		// returned even when both arrays are empty.
		if(jsResult != null) {
			com.lanrirex.cip.entity.MapInfo mapResult = new com.lanrirex.cip.entity.MapInfo();
			mapResult.setNodeImage(jsResult.getString("NodeImage"));
			
			JSONArray nodeArray = jsResult.getJSONArray("ListNode");
			// getNodes creates the list inside the new MapInfo, so nodes go straight into the
			// map's own list and setNodes below stores that same list again.
			ArrayList nodeList = mapResult.getNodes();
			for(int i=0; i<nodeArray.length(); ++i) {
				JSONObject jsNodeItem = nodeArray.getJSONObject(i);
				// createNode sets the owner; ImgX, ImgY, useType and warnType are all required.
				com.lanrirex.cip.entity.MapNode tempNode = mapResult.createNode();
				
				tempNode.imgX = jsNodeItem.getString("ImgX");
				tempNode.imgY = jsNodeItem.getString("ImgY");
				tempNode.useType = jsNodeItem.getString("useType");
				tempNode.warnType = jsNodeItem.getString("warnType");
				
				nodeList.add(tempNode);
			}
			mapResult.setNodes(nodeList);
			
			JSONArray mapArray = jsResult.getJSONArray("ListMap");
			// Same pattern as the nodes: the map's own list, filled with RealTimeEntry items from
			// the required MapName and Count keys.
			ArrayList mapList = mapResult.getMaps();
			for(int i=0; i<mapArray.length(); ++i) {
				JSONObject jsMapItem = mapArray.getJSONObject(i);
				RealTimeEntry tempMap = mapResult.createMap();
				
				tempMap.mapName = jsMapItem.getString("MapName");
				tempMap.count = jsMapItem.getString("Count");

				mapList.add(tempMap);
			}
			mapResult.setMaps(mapList);

			return mapResult;
		}

		return null;
	}
}
