"""Baskets and checkouts of the stand-in backend (see server.py): what a basket holds, its totals
(catalogue prices, counts, promotion codes, options, additions, insurance), the checkout of a
basket (delivery group, shipper, day, store or pickup point, recipient, payment, invoice) and the
JSON shapes the app's models read (Basket, BasketHeader, CheckoutResponseV3). The endpoints are in
api_basket.py; data/checkout.json holds delivery, payment, promotion and insurance data."""
import secrets
import time
import uuid

import catalog
from accounts import next_id
from core import DATA, STATE, iso, now

CHECKOUT = DATA['checkout']
PROMO_CODES = {c['Value'].upper(): c for c in CHECKOUT['promoCodes']}
OPTIONS = {o['Code']: o for o in CHECKOUT['options']}
ADDITIONS = {a['AdditionId']: a for a in CHECKOUT['additions']}
SERVICES = CHECKOUT['additionalServices']
PAYMENTS = {m['PaymentMethodId']: m for m in CHECKOUT['paymentMethods']}
GROUPS = {g['group']: g for g in CHECKOUT['deliveryGroups']}
SHIPPERS = {s['Code']: s for s in CHECKOUT['shippers']}
INSURANCE = CHECKOUT['insurance']
INSURANCE_ADDITION = 'insurance'
POINT_PROVIDERS = {'InPost': 'InPost', 'PolishPostDeliveryPoint': 'PocztaPolska', 'NeonetPickupPoint': 'Neonet'}
DAY = 86400

STATE.setdefault('baskets', {})   # basket token -> basket


def new_basket(owner=None):
    token = str(uuid.uuid4())
    STATE['baskets'][token] = {'token': token, 'created': now(), 'owner': owner, 'items': [],
                               'promoCodes': [], 'options': [], 'comment': None,
                               'accountNumber': False, 'checkout': new_checkout()}
    return STATE['baskets'][token]


def new_checkout():
    return {'group': None, 'shipper': None, 'range': None, 'department': None, 'point': None,
            'recipient': None, 'payment': None, 'invoice': None, 'buyer': 'Private', 'comment': None}


def find(token):
    return STATE['baskets'].get(token)


def empty(basket):
    """What placing an order does to its basket: nothing is left in it."""
    basket.update(items=[], promoCodes=[], options=[], services=[], comment=None, accountNumber=False, checkout=new_checkout())


def r2(x):
    return round(x + 0.0, 2)


# ---- items ----------------------------------------------------------------------------------

def item_limit(p):
    """How many pieces of a product one basket may hold: what is in stock."""
    return p['stock']


def add_item(basket, pid, count, children=None, campaign=None):
    for item in basket['items']:
        if item['productId'] == pid:
            item['count'] += count
            if children is not None:
                item['children'] = children
            return item
    item = {'id': str(next_id('basketItem', 1)), 'productId': pid, 'count': count,
            'children': children or [], 'insurance': None, 'campaign': campaign}
    basket['items'].append(item)
    return item


def children_from(updates):
    """The additions chosen for an item, from the ChildItems of a BasketItemUpdate."""
    return [{'additionId': str(c['AdditionId']), 'productId': c.get('ProductId')}
            for c in (updates or []) if str(c.get('AdditionId')) in ADDITIONS]


def promo_records(basket):
    return [PROMO_CODES[c] for c in basket['promoCodes'] if c in PROMO_CODES]


def percent_off(basket):
    return sum(c.get('percent', 0) for c in promo_records(basket))


def unit_price(basket, p, item=None):
    """The price of one piece in this basket: the box price of a prize the buyer drew, else the
    catalogue's (hot-shot) price less a percent code."""
    if item and item.get('box'):
        return item['box']['price']
    base = catalog.price(p)
    pct = percent_off(basket)
    return r2(base * (100 - pct) / 100) if pct else base


def addition_price(child):
    a = ADDITIONS[child['additionId']]
    if child.get('productId'):
        p = catalog.product(child['productId'])
        return catalog.price(p) if p else a['Price']
    return a['Price']


def insurable(p):
    return any(p['category'] in c['categories'] for c in INSURANCE['companies'])


def insurance_variants(p):
    """{code: (company, variant or extra coverage, price of one piece)} for a product. A variant's
    extra coverage has a code of its own (extra_code), so the code tells which variant it extends."""
    out = {}
    for company in INSURANCE['companies']:
        if p['category'] not in company['categories']:
            continue
        for v in company['Variants']:
            out[v['Code']] = (company, v, r2(catalog.price(p) * v['rate']))
            for e in company.get('ExtraCoverage', []):
                out[extra_code(v, e)] = (company, e, r2(catalog.price(p) * e['rate']))
    return out


def extra_code(variant, extra):
    return '%s_%s' % (variant['Code'], extra['Code'])


def insurance_price(item):
    ins = item.get('insurance')
    if not ins:
        return 0.0
    variants = insurance_variants(catalog.product(item['productId']))
    return r2(sum(variants[c][2] for c in ins['codes'] if c in variants) * ins['count'])


def option_lines(basket):
    """(option, product id) for every piece an option is assigned to."""
    out = []
    ids = {item['productId'] for item in basket['items']}
    for req in basket['options']:
        opt = OPTIONS.get(req['Code'])
        for pid in req.get('AssignedProductId') or []:
            if opt and str(pid) in ids:
                out.append((opt, str(pid)))
    return out


def totals(basket):
    """The money of a basket: products (after percent codes), additions, insurance, options, the
    amount codes' discount and the total (without delivery)."""
    products = additions = insurance = 0.0
    for item in basket['items']:
        p = catalog.product(item['productId'])
        products += unit_price(basket, p, item) * item['count']
        additions += sum(addition_price(c) for c in item['children']) * item['count']
        insurance += insurance_price(item)
    options = sum(opt['price'] for opt, _ in option_lines(basket))
    options += sum(v['Price'] for v in selected_services(basket))
    subtotal = products + additions + insurance + options
    discount = sum(c.get('amount', 0) for c in promo_records(basket) if subtotal >= c.get('minTotal', 0))
    discount = min(discount, subtotal)
    return {'products': r2(products), 'additions': r2(additions), 'insurance': r2(insurance),
            'options': r2(options), 'discount': r2(discount), 'total': r2(subtotal - discount),
            'count': sum(item['count'] for item in basket['items'])}


def allowed_services(basket):
    """The additional services that fit the basket's products (by their categories)."""
    cats = {catalog.product(i['productId'])['category'] for i in basket['items']}
    return [s for s in SERVICES if cats & set(s['categories'])]


def selected_services(basket):
    ids = basket.get('services', [])
    return [v for s in allowed_services(basket) for v in s['variants'] if v['Id'] in ids]


def service_json(v):
    return {'Id': v['Id'], 'Name': v['Name'], 'Price': catalog.money(v['Price']), 'IsAvailable': True,
            'Description': v['Description'], 'IconUrl': None}


def promo_problem(basket, code):
    """Why a promotion code can't be used in this basket, or None."""
    c = PROMO_CODES.get(code.upper())
    if c is None:
        return 'PromotionCodeNotFound', 'There is no promotion code %s.' % code
    t = totals(dict(basket, promoCodes=[]))
    if t['total'] < c.get('minTotal', 0):
        return 'PromotionCodeNotApplicable', 'The code %s works for orders from %.2f zł.' % (code, c['minTotal'])
    return None


# ---- JSON shapes ------------------------------------------------------------------------------

def promotion_type(basket, p, item=None):
    """The AssignedPromotionType of a basket item: a box prize, a hot shot, a percent code or none."""
    if item and item.get('box'):
        return {'PromotionType': 'Box', 'BonusType': 'Discount', 'BonusName': 'Product', 'HasPromotionCondition': False}
    if catalog.is_hot_shot(p):
        return {'PromotionType': 'HotShot', 'BonusType': 'Discount', 'BonusName': 'Product', 'HasPromotionCondition': False}
    if percent_off(basket):
        return {'PromotionType': 'WithSharedCode', 'BonusType': 'Discount', 'BonusName': 'Product', 'HasPromotionCondition': False}
    return None


def service_header(name, gross):
    """The ProductHeader of a child row that is no catalogue product (a service, an insurance): the
    basket shows a child row by its header's name."""
    return {'Id': None, 'Name': name, 'PriceInfo': {'Price': gross, 'OldPrice': None, 'IsPriceVisible': True, 'MinPrice': None},
            'Producer': None, 'Category': None, 'MainPhoto': None, 'IsEsd': False, 'IsGiftCard': False}


def child_items(basket, item):
    out = []
    for c in item['children']:
        a = ADDITIONS[c['additionId']]
        p = catalog.product(c['productId']) if c.get('productId') else None
        out.append({'AdditionId': a['AdditionId'], 'IsAdditionRoot': False, 'ChangeButtonText': 'Change' if a['Type'] == 'Complex' else None,
                    'Tooltip': a['Tooltip'], 'Insurance': None, 'Id': '%s-%s' % (item['id'], a['AdditionId']),
                    'ProductId': p['id'] if p else None,
                    'ProductHeader': catalog.product_header(p) if p else service_header(a['Name'], addition_price(c)),
                    'Price': catalog.money(addition_price(c)), 'Count': item['count'], 'AddedByPromotion': False,
                    'ChildItems': None, 'AssignedPromotionType': None})
    ins = item.get('insurance')
    if ins:
        variants = insurance_variants(catalog.product(item['productId']))
        for code in ins['codes']:
            if code not in variants:
                continue
            company, v, price = variants[code]
            periods = [{'Length': x['Length'], 'Name': '%d months' % x['Length'], 'Type': x['Type']} for x in v['Periods']]
            out.append({'AdditionId': INSURANCE_ADDITION, 'IsAdditionRoot': False, 'ChangeButtonText': 'Change',
                        'Tooltip': company['Name'],
                        'Insurance': {'InsuranceCode': code, 'VariantType': v.get('Type'),
                                      'GuaranteeNumberOfMonths': INSURANCE['warrantyMonths'],
                                      'PeriodDescriptions': periods, 'NumberOfTranches': company['NumberOfTranches']},
                        'Id': '%s-%s' % (item['id'], code), 'ProductId': None, 'ProductHeader': service_header(v['Name'], price),
                        'Price': catalog.money(price), 'Count': ins['count'], 'AddedByPromotion': False,
                        'ChildItems': None, 'AssignedPromotionType': None})
    chosen = [opt for opt, pid in option_lines(basket) if pid == item['productId']]
    for opt in {o['Code']: o for o in chosen}.values():
        out.append({'AdditionId': opt['Code'], 'IsAdditionRoot': False, 'ChangeButtonText': None, 'Tooltip': opt['Description'],
                    'Insurance': None, 'Id': '%s-%s' % (item['id'], opt['Code']), 'ProductId': None,
                    'ProductHeader': service_header(opt['ActionDescription'], opt['price']), 'Price': catalog.money(opt['price']),
                    'Count': chosen.count(opt), 'AddedByPromotion': False, 'ChildItems': None, 'AssignedPromotionType': None})
    return out


def item_json(basket, item):
    p = catalog.product(item['productId'])
    return {'Id': item['id'], 'ProductId': p['id'], 'ProductHeader': catalog.product_header(p),
            'Price': catalog.money(unit_price(basket, p, item)), 'Count': item['count'],
            'ChildItems': child_items(basket, item), 'AssignedPromotionType': promotion_type(basket, p, item)}


def allowed_options(basket):
    out = []
    for opt in CHECKOUT['options']:
        ids = {item['productId']: item['count'] for item in basket['items']
               if catalog.product(item['productId'])['category'] in opt['categories']}
        if ids:
            out.append({'Code': opt['Code'], 'Description': '%s (%.2f zł a piece)' % (opt['Description'], opt['price']),
                        'ActionDescription': opt['ActionDescription'], 'ProductId': None,
                        'AllowedProductsIds': ids, 'IconUrl': None})
    return out


def available_additions(basket):
    out = []
    for item in basket['items']:
        p = catalog.product(item['productId'])
        chosen = {c['additionId'] for c in item['children']}
        for a in CHECKOUT['additions']:
            if p['category'] in a['categories'] and a['AdditionId'] not in chosen:
                out.append({'AdditionId': a['AdditionId'], 'ProductId': None, 'Name': a['Name'], 'Price': a['Price'],
                            'OldPrice': a['OldPrice'], 'Tooltip': a['Tooltip'], 'Priority': a['Priority'],
                            'Type': a['Type'], 'ProductDetails': None, 'AppliesTo': {'AnyFrom': [p['id']]},
                            'ModalVariant': a['ModalVariant'], 'RedirectUrl': None,
                            'Discount': r2(a['OldPrice'] - a['Price']) if a['OldPrice'] else None, 'NumberOfTranches': 1})
        if insurable(p) and not item.get('insurance'):
            cheapest = min(x[2] for x in insurance_variants(p).values())
            out.append({'AdditionId': INSURANCE_ADDITION, 'ProductId': p['id'], 'Name': 'Insurance',
                        'Price': cheapest, 'OldPrice': None, 'Tooltip': 'Extended warranty and damage cover',
                        'Priority': 0, 'Type': 'Simple', 'ProductDetails': None, 'AppliesTo': {'AnyFrom': [p['id']]},
                        'ModalVariant': 'Insurance', 'RedirectUrl': None, 'Discount': None,
                        'NumberOfTranches': INSURANCE['companies'][0]['NumberOfTranches']})
    return out


def messages(basket):
    out = []
    t = totals(basket)
    for c in promo_records(basket):
        if c.get('percent'):
            text = 'Code %s: %d%% off every product.' % (c['Value'], c['percent'])
        elif c.get('amount'):
            text = 'Code %s: %.2f zł off.' % (c['Value'], t['discount']) if t['discount'] else \
                'Code %s works for orders from %.2f zł.' % (c['Value'], c['minTotal'])
        else:
            text = 'Code %s: %s.' % (c['Value'], c['Name'])
        level = 'Warning' if c.get('amount') and not t['discount'] else 'Success'
        out.append({'Type': 'General', 'Message': text, 'MessageLevel': level, 'MessageId': 'promo-%s' % c['Id']})
    free_from = catalog.CATALOG['freeShippingFrom']
    if basket['items'] and t['total'] < free_from and not all(catalog.product(i['productId'])['freeShipment'] for i in basket['items']):
        out.append({'Type': 'Shipment', 'Message': 'Add %.2f zł more for free delivery.' % (free_from - t['total']),
                    'MessageLevel': 'Info', 'MessageId': 'free-delivery'})
    return out


def basket_json(basket):
    t = totals(basket)
    return {'AllowedOptions': allowed_options(basket), 'BasketToken': basket['token'], 'Comment': basket['comment'],
            'Items': [item_json(basket, item) for item in basket['items']], 'Messages': messages(basket),
            'ProductsCount': t['count'],
            'PromotionCodes': [{'Id': c['Id'], 'Name': c['Name'], 'Value': c['Value']} for c in promo_records(basket)],
            'SelectedOptions': basket['options'], 'SelectedPaymentMethod': None, 'SelectedShipmentMethod': None,
            'TotalPrice': catalog.money(t['total']), 'UseSplitPayment': False,
            'AllowedAdditionalServices': [{'Type': s['Type'], 'AdditionalServicesVariant': [service_json(v) for v in s['variants']]}
                                          for s in allowed_services(basket)],
            'SelectedAdditionalServices': [service_json(v) for v in selected_services(basket)],
            'AvailableAdditions': available_additions(basket),
            'BoxRolledItems': [item['box']['json'] for item in basket['items'] if item.get('box')]}


def header_json(basket, total=None):
    t = totals(basket)
    return {'BasketToken': basket['token'], 'CreateTime': iso(basket['created']),
            'TotalPrice': catalog.money(t['total'] if total is None else total), 'ProductsCount': t['count']}


# ---- delivery ---------------------------------------------------------------------------------

def free_delivery(basket):
    if any(c.get('freeDelivery') for c in promo_records(basket)):
        return True
    if totals(basket)['total'] >= catalog.CATALOG['freeShippingFrom']:
        return True
    return all(catalog.product(i['productId'])['freeShipment'] for i in basket['items'])


def group_price(basket, group):
    if group == 'Department' or free_delivery(basket):
        return 0.0
    return max(catalog.shipping_cost(catalog.product(i['productId']), group) for i in basket['items'])


def earliest(basket, group, dept=None):
    """When the whole basket can be delivered by a delivery group (the latest of its products)."""
    d = catalog.department(dept) if dept else None
    return max(catalog.delivery_date(catalog.product(i['productId']), group, dept=d) for i in basket['items'])


def iso_to_ts(text):
    return time.mktime(time.strptime(text[:19], '%Y-%m-%dT%H:%M:%S')) - time.timezone


def day_start(ts):
    return ts - ts % DAY


def day_range(day):
    return [iso(day + 8 * 3600), iso(day + 18 * 3600)]


def day_label(ts):
    t = time.gmtime(ts)
    return '%s %02d.%02d' % (catalog.WEEKDAYS[t.tm_wday], t.tm_mday, t.tm_mon)


def day_texts(ts):
    """A delivery day's two texts: the weekday, then the date (the app keys its list of days on the date)."""
    t = time.gmtime(ts)
    return [catalog.WEEKDAYS[t.tm_wday], '%02d.%02d' % (t.tm_mday, t.tm_mon)]


def courier_days(basket):
    """The delivery days the chosen delivery method (with none chosen, a courier) offers: its first
    possible day and the working days after it (Saturdays cost extra, Sundays none)."""
    first = day_start(earliest(basket, basket['checkout']['group'] or 'Courier'))
    days, day = [], first
    while len(days) < CHECKOUT['deliveryDays']:
        wd = time.gmtime(day).tm_wday
        if wd < 6:
            days.append((day, 'Quickest' if not days else 'Standard', CHECKOUT['saturdayFee'] if wd == 5 else 0.0))
        day += DAY
    return days


def calendar(basket):
    first = day_start(earliest(basket, basket['checkout']['group'] or 'Courier'))
    today = day_start(now())
    out = []
    for n in range(CHECKOUT['calendarDays']):
        day = today + n * DAY
        wd = time.gmtime(day).tm_wday
        ok = day >= first and wd < 6
        out.append((day, ok, CHECKOUT['saturdayFee'] if wd == 5 else 0.0))
    return out


def day_fee(basket, rng):
    if not rng:
        return 0.0
    for day, _, fee in courier_days(basket):
        if day_range(day)[0] == rng[0]:
            return fee
    for day, ok, fee in calendar(basket):
        if ok and day_range(day)[0] == rng[0]:
            return fee
    return 0.0


def point(pid, group=None):
    for p in catalog.PLACES['deliveryPoints']:
        if p['id'] == pid and (group is None or p['provider'] == POINT_PROVIDERS.get(group)):
            return p
    return None


def point_json(p):
    return {'Id': p['id'], 'Address': {'Street': '%s %s' % (p['street'], p['building']), 'Country': 'PL',
                                       'City': p['city'], 'PostCode': p['postCode']},
            'Description': p['description'], 'GeoLocation': {'Latitude': p['lat'], 'Longitude': p['lon']},
            'TypeLabel': p['typeLabel']}


def department_address(d):
    return {'Label': d['name'], 'Street': ', '.join(d['lines']), 'Country': 'PL', 'City': d['city'], 'PostCode': d['postCode']}


def checkout_department_json(d):
    return {'Id': d['id'], 'Name': d['name'], 'Email': d['email'], 'PhoneNumber': d['phone'],
            'Address': department_address(d), 'OpenHours': catalog.open_hours(d),
            'GeoLocation': {'Latitude': d['lat'], 'Longitude': d['lon']}}


def departments_json(basket):
    out = []
    for d in catalog.PLACES['departments']:
        when = earliest(basket, 'Department', d['id'])
        out.append(dict(checkout_department_json(d), CutOff=iso(catalog.cutoff()), DeliveryDate=iso(when),
                        Texts=['Ready for pickup %s' % ('today' if day_start(when) == day_start(now()) else day_label(when))]))
    return out


# ---- payment ------------------------------------------------------------------------------------

def allowed_payments(basket):
    co = basket['checkout']
    total = totals(basket)['total']
    out = []
    for m in CHECKOUT['paymentMethods']:
        if m['groups'] and co['group'] and co['group'] not in m['groups']:
            continue
        if m['groups'] and not co['group']:
            continue
        if total < m.get('minTotal', 0) or total > m.get('maxTotal', float('inf')):
            continue
        if m.get('companyOnly') and co['buyer'] != 'Company':
            continue
        out.append(m)
    return out


def gift_cards(tokens, to_pay):
    """The gift-card payments of a checkout: each card pays what it can of what is left."""
    out = []
    for tok in tokens or []:
        card = STATE.get('giftCardTokens', {}).get(tok)
        if not card:
            continue
        amount = r2(min(card['balance'], max(to_pay, 0)))
        to_pay -= amount
        out.append({'TransactionAmount': amount, 'CardBalance': card['balance'],
                    'CardBalanceAfterTransaction': r2(card['balance'] - amount), 'CardNumber': card['number'],
                    'ErrorMessage': None, 'ErrorReferenceId': None})
    return out


# ---- the checkout -------------------------------------------------------------------------------

def picked_price(basket):
    """Delivery, shipper, delivery day and payment fees of the checkout's choices."""
    co = basket['checkout']
    if not co['group'] or not basket['items']:
        return 0.0
    price = group_price(basket, co['group'])
    if co['group'] == 'Courier':
        price += SHIPPERS[co['shipper']]['Price'] if co['shipper'] in SHIPPERS else 0.0
    price += day_fee(basket, co['range'])
    if co['payment'] and co['payment']['PaymentMethodId'] in PAYMENTS:
        price += PAYMENTS[co['payment']['PaymentMethodId']]['AdditionalFee']
    return r2(price)


def order_price(basket):
    return r2(totals(basket)['total'] + picked_price(basket))


def validate(basket):
    """Drops choices that no longer fit the basket and returns the alerts about them."""
    co = basket['checkout']
    alerts = []
    if co['group'] and co['group'] not in GROUPS:
        co['group'] = None
        alerts.append(('checkout.invalid_shipment', 'This delivery method is not available.'))
    if co['group'] == 'Courier' and co['shipper'] and co['shipper'] not in SHIPPERS:
        co['shipper'] = None
        alerts.append(('checkout.invalid_shipper', 'This courier is not available.'))
    if co['group'] == 'Department' and co['department'] and not catalog.department(co['department']):
        co['department'] = None
        alerts.append(('checkout.ShipmentParams.invalid_department', 'This store does not exist.'))
    if co['group'] in POINT_PROVIDERS and co['point'] and not point(co['point'], co['group']):
        co['point'] = None
        alerts.append(('checkout.ShipmentParams.invalid_delivery_point', 'This pickup point does not exist.'))
    if co['payment'] and co['payment']['PaymentMethodId'] not in [m['PaymentMethodId'] for m in allowed_payments(basket)]:
        co['payment'] = None
        alerts.append(('checkout.invalid_payment', 'This payment method is not available for the chosen delivery.'))
    return alerts


def missing(basket):
    """What the checkout still lacks before an order can be placed."""
    co = basket['checkout']
    out = []
    if not co['group']:
        out.append('delivery method')
    elif co['group'] == 'Department' and not co['department']:
        out.append('store')
    elif co['group'] in POINT_PROVIDERS and not co['point']:
        out.append('pickup point')
    if not co['recipient'] or not co['recipient'].get('Name') or not co['recipient'].get('PhoneNumber'):
        out.append('recipient')
    if co['group'] == 'Courier' and not (co['recipient'] or {}).get('Address'):
        out.append('address')
    if not co['payment']:
        out.append('payment method')
    if co['buyer'] == 'Company' and not (co['invoice'] or {}).get('TaxNumber'):
        out.append('invoice data')
    return out


def texts(basket):
    co = basket['checkout']
    out = {}
    for i, (day, _, _) in enumerate(courier_days(basket)):
        out['Days_%d' % i] = day_texts(day)
    for i, (day, _, _) in enumerate(calendar(basket)):
        out['CalendarDays_%d' % i] = day_texts(day)
    for g in GROUPS.values():
        if basket['items']:
            when = earliest(basket, g['method'])
            out['DeliveryMethod_%s' % g['group']] = [g['name'], 'Delivery %s' % day_label(when)]
        out['ShipmentGroupType_%s' % g['group']] = [g['name']]
    if co['group']:
        summary = [GROUPS[co['group']]['name']]
        if co['range']:
            summary.append('Delivery %s' % day_label(iso_to_ts(co['range'][0])))
            out['SelectedDeliveryDay'] = summary[1:]
        elif basket['items']:
            summary.append('Delivery %s' % day_label(earliest(basket, co['group'], co['department'])))
            out['OrderDeliveryDay'] = summary[1:]
        out['DeliverySummary'] = summary
    return out


def delivery_params(basket):
    co = basket['checkout']
    g = co['group']
    if not g:
        return None
    pay = PAYMENTS.get((co['payment'] or {}).get('PaymentMethodId'))
    method = {'SelectedDeliveryMethod': {'DeliveryGroup': g, 'FullDeliveryPrice': r2(picked_price(basket) - (pay['AdditionalFee'] if pay else 0.0))},
              'Courier': None, 'InPost': None, 'PolishPostDeliveryPoint': None, 'NeonetPickupPoint': None, 'Department': None}
    if g == 'Courier':
        method['Courier'] = {'DeliveryDateRange': co['range'], 'Shipper': co['shipper'], 'LegoDeliveryOnTime': None}
    elif g == 'Department':
        d = catalog.department(co['department']) if co['department'] else None
        when = earliest(basket, 'Department', co['department'])
        method['Department'] = {'DeliveryDateRange': [iso(when), iso(when)],
                                'SelectedDepartment': checkout_department_json(d) if d else None}
    elif g in POINT_PROVIDERS:
        p = point(co['point'], g) if co['point'] else None
        when = earliest(basket, g)
        method[g] = {'DeliveryDateRange': co['range'] or day_range(day_start(when)), 'SelectedPoint': point_json(p) if p else None}
    r = co['recipient'] or {}
    recipient = {'ResourceId': r.get('ResourceId'), 'Name': r.get('Name'), 'Email': r.get('Email'),
                 'PhoneNumber': r.get('PhoneNumber'), 'PhoneNumberCountryCode': '+48' if r.get('PhoneNumber') else None,
                 'Address': r.get('Address')} if r else None
    return {'ShipmentMethod': method, 'Recipient': recipient}


def payment_params(basket):
    co = basket['checkout']
    pay = co['payment']
    if not pay:
        return None
    inst = pay.get('InstallmentPayment')
    to_pay = totals(basket)['total'] + picked_price(basket)
    return {'PaymentMethodId': pay['PaymentMethodId'],
            'InstallmentPayment': {'IsFirstPay': inst['FirstPay'], 'FirstPayMethod': inst.get('FirstPayMethod'),
                                   'PreferredInstallmentMethod': None} if inst else None,
            'DocumentType': 'Invoice' if co['buyer'] == 'Company' else 'Receipt',
            'GiftCardPayments': gift_cards(pay.get('GiftCards'), to_pay),
            'TransferPayment': pay.get('TransferPayment')}


def invoice_params(basket):
    inv = basket['checkout']['invoice']
    if not inv or not inv.get('Name') or not inv.get('Address'):
        return None
    return {'ResourceId': inv.get('ResourceId'), 'Name': inv['Name'], 'Address': inv['Address'], 'TaxNumber': inv.get('TaxNumber')}


def checkout_json(basket, alerts=()):
    co = basket['checkout']
    alerts = list(alerts)
    lacking = missing(basket)
    if lacking:
        alerts.append(('checkout.v3.incomplete', 'Still to choose: %s.' % ', '.join(lacking)))
    if 'address' in lacking or 'recipient' in lacking:
        alerts.append(('checkout.v3.ShipmentParams.AddressRequired', 'Give the delivery address.'))
    total = totals(basket)['total']
    shipment_groups = [{'GroupType': g['group'], 'Price': group_price(basket, g['method'])} for g in CHECKOUT['deliveryGroups']]
    days = [{'DeliveryDateRange': day_range(day), 'DeliveryType': kind, 'AdditionalFee': fee}
            for day, kind, fee in courier_days(basket)]
    cal = [{'IsAvailable': ok, 'DeliveryDateRange': day_range(day), 'DeliveryType': 'Standard' if ok else None,
            'AdditionalFee': fee} for day, ok, fee in calendar(basket)]
    if co['group'] == 'Department':   # a store's pickup day is its own (delivery_params): no days to pick
        days, cal = [], []
    ins_required = any(item.get('insurance') for item in basket['items'])
    return {
        'Expires': iso(now() + 1800),
        'SelectedFeaturesCutoff': iso(catalog.cutoff()) if now() < catalog.cutoff() else iso(catalog.cutoff() + DAY),
        'AllowedFeatures': {
            'ShipmentGroups': shipment_groups, 'Days': days, 'DeliveryCalendar': cal,
            'Shippers': [{'Code': s['Code'], 'Price': r2(group_price(basket, 'Courier') + s['Price'])} for s in CHECKOUT['shippers']],
            'PaymentMethods': [{'PaymentMethodId': m['PaymentMethodId'], 'PaymentGroupId': m['PaymentGroupId'],
                                'AdditionalFee': m['AdditionalFee'], 'Description': m['Description']}
                               for m in allowed_payments(basket)],
            'CreditLines': [{'Id': c['Id'], 'PaymentMethodId': c['PaymentMethodId'], 'Title': c['Title'],
                             'FreeInstallment': c['FreeInstallment']} for c in CHECKOUT['creditLines']
                            if c['MinValue'] <= total <= c['MaxValue']],
            'Consents': ['checkout'],
            'PickupPointTypes': sorted({p['type'] for p in catalog.PLACES['deliveryPoints']}),
            'IsLeasingAvailable': total >= PAYMENTS['Leasing'].get('minTotal', 0),
            'UseSplitPayment': co['buyer'] == 'Company' and total >= CHECKOUT['splitPaymentFrom'],
        },
        'Alerts': [{'Code': c, 'ReferenceId': None, 'Message': m} for c, m in alerts],
        'Params': {
            'ShipmentParams': delivery_params(basket),
            'PaymentParams': payment_params(basket),
            'InvoiceParams': invoice_params(basket),
            'InsuranceParams': {'IsAccountNumberCreated': basket['accountNumber'], 'IsAccountNumberRequired': ins_required},
            'BuyerType': co['buyer'],
            'Comment': co['comment'],
            'PickedFeaturesPrice': picked_price(basket),
        },
        'Texts': texts(basket),
        'OrderPrice': order_price(basket),
    }


def prefill(basket, account):
    """A logged-in buyer's checkout starts with the account's name, contact and first address."""
    co = basket['checkout']
    if account is None or co['recipient']:
        return
    profile = account['shipmentProfiles'][0] if account['shipmentProfiles'] else None
    co['recipient'] = {'ResourceId': profile['ResourceId'] if profile else None,
                       'Name': (profile or {}).get('RecipientName') or '%s %s' % (account['firstName'], account['lastName']),
                       'Email': (profile or {}).get('Email') or account['email'],
                       'PhoneNumber': (profile or {}).get('PhoneNumber') or account['phone'],
                       'Address': profile_address(profile) if profile and profile.get('Lines') else None}


def profile_address(profile):
    return {'Street': ', '.join(profile.get('Lines') or []), 'Country': profile.get('Country') or 'PL',
            'City': profile.get('City') or '', 'PostCode': profile.get('PostCode') or ''}


def token():
    return secrets.token_hex(16)
